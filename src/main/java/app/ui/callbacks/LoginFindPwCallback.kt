/*
 * Opens the find-password page in WebViewActivity when called from the login screen.
 */
package app.ui.callbacks

import android.content.Intent
import app.common.UrlHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class LoginFindPwCallback(private val activity: LoginActivity) : Function0<Unit> {
    override fun invoke() {
        // The same type string looks up the link URL here and is sent as EXTRA_WEBVIEW_TYPE below,
        // so the two must change together.
        val url = UrlHelper.getLinkUrl("URL_TYPE_FIND_PW")
        val title = activity.getString(R.string.login_find_pwd)
        val type = "URL_TYPE_FIND_PW"
        Intent(activity, WebViewActivity::class.java).apply {
            putExtra("EXTRA_WEBVIEW_TITLE", title)
            putExtra("EXTRA_WEBVIEW_URL", url)
            putExtra("EXTRA_WEBVIEW_TYPE", type)
            // Unlike LoginTermsCallback, this intent is built by hand and also sets the browser
            // flag to true.
            putExtra("EXTRA_WEB_VIEW_IS_BROWSER", true)
            activity.startActivity(this)
        }
    }
}
