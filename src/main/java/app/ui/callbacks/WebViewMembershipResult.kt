/*
 * Handles the result bundle of the normal alert dialog. When the bundle carries a confirm result,
 * it opens a web view for the membership conversion page. Any other result, including a missing
 * one, is ignored.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.common.IntentFactory
import app.common.UrlHelper
import app.dialog.AlertDialogResult
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * 일반 다이얼로그 결과를 처리한다.
 * 사용자가 확인을 누른 경우 멤버십 전환 웹뷰 화면을 띄운다.
 */
internal class WebViewMembershipResult(
    private val activity: WebViewActivity
) : (String, Bundle) -> Unit {

    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, result: Bundle) {
        // API 33 and later use the typed getParcelable. Older versions use the deprecated untyped
        // call with a safe cast, which yields null for any other type.
        val normalDialogResult: AlertDialogResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", AlertDialogResult::class.java)
        } else {
            result.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? AlertDialogResult
        }
        if (normalDialogResult is AlertDialogResult.AlertDialogResultConfirm) {
            val url = UrlHelper.getLinkUrl("URL_TYPE_SELECT_TYPE")
            val membershipIntent = IntentFactory.createWebViewIntentWithKind(
                activity,
                "URL_TYPE_SELECT_TYPE",
                activity.getString(R.string.convert_membership),
                url
            )
            activity.startActivity(membershipIntent)
        }
    }
}
