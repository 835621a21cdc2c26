/*
 * Builds the final page URL from intent extras, login state and school state, then wraps it with
 * the browser key and opens it in the in-app WebView fragment or an external browser, as isBrowser
 * decides.
 */
package app.ui.callbacks

import app.common.UrlHelper
import app.data.LoginRepository
import shared.FragmentResultSender
import app.permission.NotificationPermissionChecker
import app.response.ResBrowserKey
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/** 브라우저 키 수신 후 URL을 만들어 WebView 또는 브라우저로 연다. */
class WebViewLoadUrlAction(private val activity: WebViewActivity) : (ResBrowserKey?) -> Unit {
    override fun invoke(key: ResBrowserKey?) {
        val pushAgree = if (NotificationPermissionChecker(activity).isEnabled()) "1" else "0"
        val astId = LoginRepository.getAppId()
        val targetUrl = activity.targetUrl
        // The school id is chosen in this order: empty if targetUrl already has scl_id, otherwise
        // a positive FragmentResultSender.schoolId, otherwise the logged-in user's nonzero sclId,
        // otherwise empty. For example, schoolId 0 with user sclId 1234 gives "1234".
        val sclId = if (targetUrl.contains("scl_id")) {
            ""
        } else {
            val id = FragmentResultSender.schoolId
            if (id > 0) {
                id.toString()
            } else if (activity.viewModel.isLoggedIn() && activity.viewModel.userInfo.schoolInfo.sclId != 0) {
                activity.viewModel.userInfo.schoolInfo.sclId.toString()
            } else {
                ""
            }
        }
        val ctpId = activity.intent.getStringExtra("EXTRA_WEB_VIEW_TEXT_ID") ?: ""
        val exPaprNo = activity.intent.getStringExtra("EXTRA_WEB_VIEW_EX_PAPR_NO") ?: ""
        val qstSeq = activity.intent.getStringExtra("EXTRA_WEB_VIEW_QST_SEQ") ?: ""
        // This is checked against targetUrl, not filterUrl, so the grade is added only when the
        // target path is the past-exam page.
        val page = if (targetUrl == "/exam/previousExam.asp") {
            activity.viewModel.userInfo.schoolInfo.grade.toString()
        } else {
            ""
        }
        val fullUrl = activity.filterUrl.ifEmpty { activity.targetUrl }
        val targetUrlWithParams = UrlHelper.buildTargetUrl(
            fullUrl, pushAgree, astId, sclId, ctpId, exPaprNo, qstSeq, page,
        )

        // A null key passes an empty browser key instead of failing.
        val loadUrl = UrlHelper.buildSsoUrl(targetUrlWithParams, key?.browserKey.orEmpty())

        if (!activity.isBrowser) {
            activity.startWebViewFragment(loadUrl)
        } else {
            activity.startWebBrowser(loadUrl)
        }
    }
}
