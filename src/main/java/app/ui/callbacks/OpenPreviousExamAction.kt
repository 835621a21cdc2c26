/*
 * Callback that ignores its Unit argument and starts WebViewActivity on the previous-exam page,
 * passing the relative URL and a title taken from the tab_2 string resource.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

internal class OpenPreviousExamAction(
    private val activity: NewMainActivity,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.apply {
            this.startActivity(
                Intent(this, WebViewActivity::class.java).apply {
                    // The path has no host and is passed as it is.
                    this.putExtra("EXTRA_WEBVIEW_URL", "/exam/previousExam.asp")
                    this.putExtra("EXTRA_WEBVIEW_TITLE", getString(R.string.tab_2))
                }
            )
        }
    }
}
