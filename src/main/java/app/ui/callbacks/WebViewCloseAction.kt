package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * WebViewActivity 를 닫는다. finish() 만 호출한다.
 */
internal class WebViewCloseAction(
    private val activity: WebViewActivity
) : () -> Unit {

    override fun invoke() {
        // Only closes this screen; no result is set.
        activity.finish()
    }
}
