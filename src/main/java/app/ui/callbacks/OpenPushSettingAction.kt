/*
 * No-argument callback that starts another NewWebViewActivity from the current one on the push
 * setting page, titled with the noti_setting string.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity

internal class OpenPushSettingAction(
    private val activity: NewWebViewActivity,
) : () -> Unit {

    override fun invoke() {
        activity.apply {
            this.startActivity(
                Intent(this, NewWebViewActivity::class.java).apply {
                    this.putExtra("EXTRA_WEBVIEW_URL", "/Alarm/pushSetting.asp")
                    this.putExtra("EXTRA_WEBVIEW_TITLE", getString(R.string.noti_setting))
                }
            )
        }
    }
}
