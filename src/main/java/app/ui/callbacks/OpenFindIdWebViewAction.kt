/*
 * Opens WebViewActivity on the find-ID page with a title, the URL resolved for URL_TYPE_FIND_ID,
 * that same type key, and the browser flag set to true.
 */
package app.ui.callbacks

import android.content.Intent
import app.common.UrlHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/** 아이디 찾기 버튼 클릭 시 WebView 전용 화면으로 이동한다. */
class OpenFindIdWebViewAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        // The type string used for this lookup is repeated as EXTRA_WEBVIEW_TYPE below, so the two
        // literals must change together.
        val findIdUrl = UrlHelper.getLinkUrl("URL_TYPE_FIND_ID")
        val title = activity.getString(R.string.login_find_id)
        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("EXTRA_WEBVIEW_TITLE", title)
            putExtra("EXTRA_WEBVIEW_URL", findIdUrl)
            putExtra("EXTRA_WEBVIEW_TYPE", "URL_TYPE_FIND_ID")
            putExtra("EXTRA_WEB_VIEW_IS_BROWSER", true)
        }
        activity.startActivity(intent)
    }
}
