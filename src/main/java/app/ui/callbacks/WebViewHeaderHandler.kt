/*
 * Sets the web view title bar text from the pair's first value. The Int value of the pair is not
 * used.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class WebViewHeaderHandler(private val activity: WebViewActivity) : (Pair<String?, Int>) -> Unit {
    override fun invoke(p1: Pair<String?, Int>) {
        val title = p1.first
        activity.binding.titleName.setText(title)
    }
}
