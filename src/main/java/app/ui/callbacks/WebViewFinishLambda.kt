/*
 * Another Unit callback that simply finishes the given web view activity.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class WebViewFinishLambda(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.finish()
    }
}
