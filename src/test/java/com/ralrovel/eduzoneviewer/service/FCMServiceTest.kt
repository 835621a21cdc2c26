/*
 * Drives the messaging service straight through Robolectric. One test feeds a data message and
 * reads back three things: the notification posted, the extras in its pending intent and the
 * broadcast the app received. The other test passes a new token and polls the request recorder
 * until the registration call lands. The token path finishes off the test thread, so that test
 * waits on the recorded calls instead of asserting at once. It also starts Hawk and stores a
 * device id before the token arrives, because the request and the stored key are read from there.
 */
package com.ralrovel.eduzoneviewer.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.cache.CacheManager
import app.data.FakeNetworkApi
import app.data.LoginRepository
import app.response.ReqPushRegister
import app.response.SuccessResponse
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification that opens the splash, plus the bell broadcast; a new token is registered. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messageShowsNotificationAndBroadcasts() {
        val service = Robolectric.setupService(FCMService::class.java)
        val data = Bundle().apply {
            putString("title", "New paper"); putString("body", "Math 2024")
            putString("deepLink", "https://example.test/notice?id=5"); putString("idx", "5")
        }
        service.onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message posted no notification or more than one, so a duplicate
        // post is caught as well.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("ralrovel_notification", shown.channelId)
        // The content intent is a PendingIntent, and its shadow keeps the Intent it wraps, so the
        // message's keys can be read as the splash would receive them.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.ralrovel.eduzoneviewer.ui.activities.SplashActivity", open.component?.className)
        assertEquals("https://example.test/notice?id=5", open.getStringExtra("deepLink"))
        assertEquals("5", open.getStringExtra("idx"))
        assertEquals("New paper", open.getStringExtra("title"))

        // Other broadcasts may be sent too; only the one with this action must exist, and exactly
        // once.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "FCM_NOTIFICATION" }
        assertEquals("5", sent.getStringExtra("EXTRA_PUSH_IDX"))
    }

    @Test
    fun newTokenIsRegistered() {
        Hawk.init(app).build()
        Hawk.put("PREF_APP_ID", "device-1")
        val fake = FakeNetworkApi { _, _ -> SuccessResponse() }
        val service = Robolectric.setupService(FCMService::class.java)
        service.loginRepository = LoginRepository(fake.api, object : CacheManager {})
        service.onNewToken("tok-1")
        val deadline = System.currentTimeMillis() + 3000
        // Polls every 20 ms for up to 3 s; if nothing arrives, single() below fails instead of the
        // test hanging.
        while (fake.calls.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("registerToken", fake.calls.single().first)
        assertEquals(ReqPushRegister("device-1", "tok-1"), fake.calls.single().second)
        assertEquals("tok-1", Hawk.get<String>("PREF_PUSH_KEY"))
    }
}
