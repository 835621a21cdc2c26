/*
 * Signs in through the real sign-in screen against a server started once for the whole class, then
 * opens My page or the portal and checks what they show. The checks cover the ticket pager, the
 * associate-member prompt, the password and over-fourteen dialogs, the token reload after sign-in
 * and the cookie for signed-out visits. Network answers arrive on other threads, so every check
 * goes through waitFor, which advances the main looper in 50 ms steps and polls a condition.
 * signIn returns the intent the sign-in screen starts, and the portal tests build or refresh the
 * portal with it.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.BackendServer
import app.response.ResWebViewUrl
import app.start.AppStart
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign-in into My page's tickets and the portal's after-sign-in prompts against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountPromptsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Lets the main looper and the network calls run until [done] gives a value or 10 s pass. */
    private fun <T> waitFor(done: () -> T?): T? {
        // Gives up after 10 s and returns null, so callers then fail on !! or an assertion instead
        // of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs the main-thread tasks that fall due within the next 50 ms of looper time. The
            // real sleep below then gives the network threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Takes the view with this id if it is an EditText, otherwise the first EditText found inside
     * it; first() throws if there is none.
     */
    private fun field(activity: Activity, id: Int) =
        activity.requireViewById<View>(id).let { it as? EditText ?: allOf(it).filterIsInstance<EditText>().first() }

    /**
     * Preorder walk: the view itself, then each child's subtree in child order, so first() above
     * picks the earliest field in layout order.
     */
    private fun allOf(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allOf(g.getChildAt(it)) } } ?: emptyList())

    /** Signs in on the sign-in screen as the user would and returns the portal intent it starts. */
    private fun signIn(id: String, pw: String): Intent {
        // Called before the activity is built, so the screen starts with the online state already
        // set.
        AppStart.phoneOnline(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("EXTRA_GO_HOME", true)).setup().get()
        field(login, R.id.login_id).setText(id)
        field(login, R.id.login_pw).setText(pw)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' click throttle
        login.requireViewById<View>(R.id.enter_login).performClick()
        // nextStartedActivity takes the intent off the queue, so each started activity is seen
        // once; it stays null until the sign-in answer has been handled.
        return waitFor { shadowOf(app).nextStartedActivity }!!
    }

    @Test
    fun myPageShowsTheTicketInItsPager() {
        signIn("student1", "pass1234")
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        val pager = my.requireViewById<ViewPager2>(R.id.ticketViewPager)
        // ViewPager2 keeps an internal RecyclerView as its first child, and that view's first
        // child is the first ticket page once the list has been bound.
        val page = waitFor { (pager.getChildAt(0) as RecyclerView).getChildAt(0) }
        assertEquals("High school pass", page!!.requireViewById<TextView>(R.id.ticket_content).text.toString())
    }

    @Test
    fun associateMemberTappingTheNameSeesTheUpgradePrompt() {
        signIn("associate1", "pass4444")
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        val name = my.requireViewById<TextView>(R.id.user_name)
        // Waits until the name text is non-empty, that is until the account data has been bound,
        // so the click reaches a filled-in view.
        waitFor { name.text.takeIf { it.isNotEmpty() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        name.performClick()
        // Looked up by its fragment tag; null until the dialog's transaction has been committed.
        val prompt = waitFor { (my as AppCompatActivity).supportFragmentManager.findFragmentByTag("TitleDialog") }
        assertEquals(app.getString(R.string.associate_noti_title),
            prompt!!.requireView().requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun promptUserSeesChangePasswordThenOverFourteen() {
        // Stored before the portal starts, so the over-fourteen step has a link entry to read.
        Hawk.put("PREF_OVER14_LINK", ResWebViewUrl.LinkInfo("over14_link", "http://localhost:8089/web/over14", true))
        // The intent signIn returns builds the portal, so the portal starts as it would straight
        // after a fresh sign-in.
        val portal = Robolectric.buildActivity(NewMainActivity::class.java, signIn("student3", "pass3333")).setup().get()
        val fm = (portal as AppCompatActivity).supportFragmentManager
        val password = waitFor { fm.findFragmentByTag("DIALOG_CHANGE_PASSWORD_TAG") }
        // Putting the password change off closes the first dialog, and the over-fourteen dialog is
        // expected next.
        password!!.requireView().requireViewById<View>(R.id.change_next_time).performClick()
        assertNotNull(waitFor { fm.findFragmentByTag("DIALOG_OVER_FOURTEEN_TAG") })
    }

    @Test
    fun portalReloadsSignedInAfterSignInWithoutPrompts() {
        AppStart.phoneOnline(app)
        val portal = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        // The portal already exists here, so the sign-in intent arrives through onNewIntent rather
        // than at creation.
        portal.newIntent(signIn("student1", "pass1234"))
        // Only a loaded URL that carries onetime_token_key counts; an earlier signed-out load does
        // not pass the filter.
        assertNotNull(waitFor { portal.get().findViewById<WebView>(R.id.web_view)
            ?.let { shadowOf(it).lastLoadedUrl }?.takeIf { "onetime_token_key" in it } })
    }

    @Test
    fun signedOutPortalLoadsWithTheCidCookie() {
        AppStart.phoneOnline(app)
        Hawk.put("PREF_CREATED_CID", "cid-1")
        val portal = Robolectric.buildActivity(NewMainActivity::class.java).setup()
        // Waits only for the first WebView load; the cookie must already be set by then.
        waitFor { portal.get().findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } }
        // getCookie returns the name=value pairs for that URL, so this exact string means CID is
        // the only cookie set there.
        assertEquals("CID=cid-1", CookieManager.getInstance().getCookie("https://portal.example"))
    }

    @Test
    fun webPagesOpenWithTheirOwnHeaderOnly() {
        for (page in listOf(WebViewActivity::class.java, NewWebViewActivity::class.java)) {
            val intent = Intent(app, page).putExtra("EXTRA_WEBVIEW_URL", "http://localhost:8089/web/notice")
                .putExtra("EXTRA_WEBVIEW_TITLE", "Notices")
            // Each web page draws its own header, so neither activity may have an AppCompat action
            // bar.
            assertNull((Robolectric.buildActivity(page, intent).setup().get() as AppCompatActivity).supportActionBar)
        }
    }
}
