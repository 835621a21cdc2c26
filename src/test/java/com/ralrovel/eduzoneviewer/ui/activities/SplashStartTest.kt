/*
 * Starts its own server process for each test, with command-line options that put the server in
 * the state under test, and stops it after each test. runSplash builds the splash, then alternates
 * real sleeps with looper idling until the splash starts another activity or time runs out. On
 * each turn it calls an optional step, so a test can answer prompts. A test then checks either the
 * screen started and the values saved on the way, or, when nothing started, the tag of the dialog
 * shown.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.common.UrlHelper
import app.data.BackendServer
import app.dialog.NormalDialogFragment
import app.start.AppStart
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start against the backend stand-in, each test with the server set as it needs. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    /**
     * Null until startServer runs; stopServer handles that through the safe calls.
     */
    private var server: Process? = null

    private fun startServer(vararg options: String) {
        // The script path is relative, so the tests must run from the directory that holds stubs/.
        // Its output is discarded.
        server = ProcessBuilder("python3", "stubs/backend/server.py", *options)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start()
        // Up to 50 checks 100 ms apart, about 5 s in all; nothing fails here if the server never
        // answers, so later steps fail instead.
        repeat(50) { if (!BackendServer.answers()) Thread.sleep(100) }
    }

    @After
    fun stopServer() {
        server?.destroy()
        server?.waitFor()
        // Waits until the server stops answering, so the next test does not reach this one.
        while (BackendServer.answers()) Thread.sleep(50)
    }

    /** Runs the splash, with [step] after each turn of the looper, until it starts another screen or the time is up. */
    private fun runSplash(millis: Long, step: (SplashActivity) -> Unit = {}): Pair<ActivityController<SplashActivity>, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        AppStart.phoneOnline(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + millis
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            step(splash.get())
            // nextStartedActivity takes the intent off the queue, so the loop stops at the first
            // screen started.
            next = shadowOf(app).nextStartedActivity
        }
        return splash to next
    }

    private fun shownDialogTag(splash: ActivityController<SplashActivity>) =
        (splash.get().supportFragmentManager.findFragmentByTag("NormalDialog") as NormalDialogFragment)
            .requireArguments().getString("REQUEST_TAG")

    @Test
    fun startReachesThePortalWithCidAndLinkTable() {
        startServer()
        val (_, next) = runSplash(20_000)
        assertEquals(NewMainActivity::class.java.name, next?.component?.className)
        // The splash must have stored a non-empty CID by the time it leaves; the empty default
        // fails this check.
        assertTrue(Hawk.get("PREF_CREATED_CID", "").isNotEmpty())
        assertTrue(UrlHelper.getLinkUrl("URL_TYPE_FIND_PW").startsWith("http"))
    }

    @Test
    fun notificationsRefusedForGoodStillReachThePortal() {
        startServer()
        val app = RuntimeEnvironment.getApplication()
        // With notifications off, the splash asks for the permission, which the step below
        // answers.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        var answered = false
        val (_, next) = runSplash(20_000) { splash ->
            val asked = shadowOf(splash).lastRequestedPermission?.takeUnless { answered } ?: return@runSplash
            answered = true
            // A denied result is passed back, as the system would deliver it.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        assertEquals(NewMainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun forcedUpdateShowsItsDialogInstead() {
        startServer("--min-version", "9.9.9")
        // 5 s is enough here because the splash shows a dialog instead of starting a screen, and a
        // null next means nothing started.
        val (splash, next) = runSplash(5_000)
        assertNull(next)
        // The minimum version given to the server must lead to the forced-update dialog's tag.
        assertEquals("FORCE_UPDATE", shownDialogTag(splash))
    }

    @Test
    fun maintenanceShowsTheServerErrorDialog() {
        startServer("--maintenance")
        val (splash, next) = runSplash(5_000)
        assertNull(next)
        assertEquals("SERVER_ERROR_TAG", shownDialogTag(splash))
    }
}
