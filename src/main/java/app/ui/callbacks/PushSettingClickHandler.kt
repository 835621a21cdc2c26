/*
 * Opens the push notification settings web page for a logged-in user; otherwise it starts
 * LoginActivity instead.
 */
package app.ui.callbacks

import android.content.Intent
import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class PushSettingClickHandler(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.viewModel.isLoggedIn()) {
            Intent(activity, LoginActivity::class.java).apply {
                addFlags(604078080)
            }.also { activity.startActivity(it) }
        } else {
            val title = activity.getString(R.string.noti_setting)
            // The settings page is given as a relative path, together with the noti_setting title,
            // to IntentFactory.
            activity.startActivity(IntentFactory.createWebViewIntent(activity, title, "/Alarm/pushSetting.asp"))
        }
    }
}
