/*
 * Places another WebViewActivity on top of the current one, passing a relative path rather than a
 * full URL and the localized tab_2 text as its title, and ignores the Unit argument.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * Opens a WebViewActivity with url=/exam/previousExam.asp and the tab_2 title.
 */
class WebViewPreviousExamLauncher(
    private val activity: WebViewActivity
) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("EXTRA_WEBVIEW_URL", "/exam/previousExam.asp")
        intent.putExtra("EXTRA_WEBVIEW_TITLE", activity.getString(R.string.tab_2))
        activity.startActivity(intent)
    }
}
