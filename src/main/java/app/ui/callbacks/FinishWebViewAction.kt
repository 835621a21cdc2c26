/*
 * Closes the web view activity when invoked as a no-argument callback.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class FinishWebViewAction(private val activity: WebViewActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
