/*
 * Handles Firebase Cloud Messaging callbacks. onCreate injects loginRepository before the base
 * class starts, so onNewToken can register the token on a background scope. onMessageReceived
 * turns each message into a notification plus an in-app broadcast. The scope lives as long as the
 * service and is cancelled in onDestroy, which drops any registration still running.
 */
package com.ralrovel.eduzoneviewer.service

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.common.NotificationHelper
import app.data.LoginRepository
import app.data.RegisterTokenCoroutine
import app.response.ReqPushRegister
import app.service.ServiceEntryPoint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Push messages. A new FCM token is stored (PREF_PUSH_KEY, sent again at logout) and registered
 * with the server for this device (`registerToken`); a message shows a notification on the
 * "ralrovel_notification" channel whose tap opens the splash with `deepLink`/`idx`/`title`, and
 * sends the "FCM_NOTIFICATION" broadcast that marks the portal's bell unread.
 */
class FCMService : FirebaseMessagingService() {

    /** Filled by the service component (app.di.ServiceComponentImpl). */
    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later token
     * registrations still run; IO suits the network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        // What a Hilt service base does: inject before the service works; only a Hilt application
        // has the component.
        if (application is GeneratedComponentManager<*>) {
            (ServiceComponentManager(this).generatedComponent() as ServiceEntryPoint).injectService(this)
        }
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (Hawk.isBuilt()) Hawk.put("PREF_PUSH_KEY", token)
        // Without a Hilt application nothing was injected, so the token is only stored locally and
        // no server call is made.
        if (!::loginRepository.isInitialized) return
        val repository = loginRepository
        scope.launch {
            // A failed registration is retried by FCM's next token, so it is only logged.
            runCatching {
                repository.cache.execute(RegisterTokenCoroutine(repository, ReqPushRegister(LoginRepository.getAppId(), token))::invoke)
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Notification fields win over data keys. The body falls back from notification body to
        // data "body", then to data "message", then to empty. A data-only message with only
        // message="Hi" gets body "Hi" and an empty title.
        val title = message.notification?.title ?: data["title"].orEmpty()
        val body = message.notification?.body ?: data["body"] ?: data["message"].orEmpty()
        val deepLink = data["deepLink"].orEmpty()
        val idx = data["idx"].orEmpty()

        NotificationHelper.init(application)
        // The splash is the app's entry: it checks the session, then hands the link to the portal.
        val open = Intent().setClassName(this, "com.ralrovel.eduzoneviewer.ui.activities.SplashActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("deepLink", deepLink).putExtra("idx", idx).putExtra("title", title)
        // The notice idx serves as both request code and notification id, so a repeat of the same
        // idx replaces its earlier notification; without a numeric idx the clock's low 32 bits are
        // used. For example, idx "12" gives 12.
        val requestCode = idx.toIntOrNull() ?: System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE is required on Android 12 and later; UPDATE_CURRENT swaps in the new
        // extras when a PendingIntent with this request code already exists.
        val pending = PendingIntent.getActivity(this, requestCode, open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, "ralrovel_notification")
            .setSmallIcon(R.drawable.ic_noti_btn)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        NotificationHelper.notificationManager.notify(requestCode, notification)

        // setPackage limits delivery to this app, matching the not-exported receiver the portal
        // registers in onStart.
        sendBroadcast(Intent("FCM_NOTIFICATION").setPackage(packageName)
            .putExtra("EXTRA_PUSH_TITLE", title).putExtra("EXTRA_PUSH_BODY", body)
            .putExtra("EXTRA_PUSH_IDX", idx).putExtra("EXTRA_PUSH_URI", deepLink))
    }

    override fun onDestroy() {
        // Cancelled before super so pending registrations stop with the service.
        scope.cancel()
        super.onDestroy()
    }
}
