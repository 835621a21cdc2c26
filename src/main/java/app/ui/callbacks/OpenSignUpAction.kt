/*
 * Opens the web view screen on the join link, titled with the sign-up string, when invoked as a
 * callback from the My screen.
 */
package app.ui.callbacks

import android.content.Intent

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

import app.common.UrlHelper

class OpenSignUpAction(private val activity: MyActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            // The URL comes from UrlHelper's lookup with the same type string that is also passed
            // as the web view type extra.
            putExtra("EXTRA_WEBVIEW_URL", UrlHelper.getLinkUrl("URL_TYPE_JOIN"))
            putExtra("EXTRA_WEBVIEW_TITLE", activity.getString(R.string.login_sign_up))
            // The link type lets the web page screen follow the link table's inApp flag.
            putExtra("EXTRA_WEB_VIEW_TYPE", "URL_TYPE_JOIN")
        }

        activity.startActivity(intent)
    }
}
