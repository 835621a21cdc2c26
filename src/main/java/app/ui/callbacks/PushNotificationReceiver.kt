/*
 * Listens for broadcasts with action FCM_NOTIFICATION and switches the main screen's notification
 * icon to the unread drawable; broadcasts with other actions are ignored.
 */
package app.ui.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/** FCM 푸시 수신 시 읽지 않음 아이콘을 표시하는 리시버. */
class PushNotificationReceiver(private val activity: NewMainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "FCM_NOTIFICATION") {
            // Missing extras default to empty strings, and the icon change below does not depend
            // on them, so it happens for every matching broadcast.
            val title = intent.getStringExtra("EXTRA_PUSH_TITLE") ?: ""
            val body = intent.getStringExtra("EXTRA_PUSH_BODY") ?: ""
            val idx = intent.getStringExtra("EXTRA_PUSH_IDX") ?: ""
            val deepLink = intent.getStringExtra("EXTRA_PUSH_URI") ?: ""
            "FCM_NOTIFICATION received: title=$title, body=$body, idx=$idx, deepLink=$deepLink"
            activity.binding.icNotiBtn.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_noti_unread),
            )
        }
    }
}
