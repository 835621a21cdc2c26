/*
 * Once a browser key arrives, this callback gathers the values a web page needs and opens it. The
 * URL and the question sequence come from the activity's intent extras. Push on/off comes from
 * whether notifications are enabled, the app id from the repository, and the school id from the
 * logged-in member or from a stored fallback. All of them go to
 * BaseWebViewActivity.openUrlWithParams.
 */
package app.ui.callbacks

import androidx.core.app.NotificationManagerCompat
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.Logger
import app.response.ResBrowserKey
import app.webview.BaseWebViewActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity

internal class OpenNewWebViewAction(
    private val activity: NewWebViewActivity,
) : (ResBrowserKey) -> Unit {

    override fun invoke(browserKey: ResBrowserKey) {
        // A missing extra becomes an empty string rather than null.
        val webViewUrl: String = activity.intent.getStringExtra("EXTRA_WEBVIEW_URL")
            ?: ""
        Logger.log("newbie webViewUrl=", webViewUrl, "msg")
        // Sent as the text "1" or "0", not as a Boolean.
        val pushOnOff = NotificationManagerCompat.from(activity).let { checker ->
            if (checker.areNotificationsEnabled()) "1" else "0"
        }
        val appId = LoginRepository.getAppId()
        val schoolId = LoginRepository.run {
            // Logged-in users send their own school, others fall back to the stored one
            if (AuthPrefs.getAccessToken().isNotEmpty() && getMine().schoolInfo.sclId != 0) {
                getMine().schoolInfo.sclId.toString()
            } else {
                // A stored id that is not positive gives an empty string; for example, 0 gives ""
                // and 42 gives "42".
                shared.FragmentResultSender.schoolId.takeIf { it > 0 }?.toString() ?: ""
            }
        }
        val qstSeq = activity.intent.getStringExtra("EXTRA_WEB_VIEW_TEXT_ID")
            ?: ""
        Logger.log("newbie qstSeq=", qstSeq, "msg")
        BaseWebViewActivity.openUrlWithParams(
            activity = activity,
            rawUrl = webViewUrl,
            browserKey = browserKey.browserKey,
            pushOnOff = pushOnOff,
            appId = appId,
            schoolId = schoolId,
            qstSeq = qstSeq,
        )
    }
}
