/*
 * Sends the web view user to the login screen, carrying the current page along as a redirect only
 * for the storage box and push list pages.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class NavigateToLoginAction (private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        // For any other target the redirect is left blank and the extra below is omitted.
        val redirectUrl = if (activity.targetUrl == "/exam/storageBox.asp" || activity.targetUrl == "/Alarm/pushList.asp")
            activity.targetUrl else ""

        activity.fileChooserLauncher.launch(
            Intent(
                activity,
                LoginActivity::class.java
            ).apply {
                if (redirectUrl.isNotEmpty()) putExtra("EXTRA_WEBVIEW_URL", redirectUrl)
            }
        )
    }
}
