/*
 * Opens the past-exam page in a WebView, titled with the tab_2 string and pointing at the relative
 * path /exam/previousExam.asp through createWebViewIntent.
 */
package app.ui.callbacks

import app.common.createWebViewIntent
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/** 기출 화면(WebView)으로 이동한다. */
class OpenPreviousExamAction2(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            createWebViewIntent(
                activity,
                title = activity.getString(R.string.tab_2),
                url = "/exam/previousExam.asp",
            ),
        )
    }
}
