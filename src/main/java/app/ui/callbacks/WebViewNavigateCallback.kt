/*
 * Opens another WebViewActivity from a two-item list, using item 0 as the title and item 1 as the
 * URL, with false as the final flag.
 */
package app.ui.callbacks

import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class WebViewNavigateCallback(private val activity: WebViewActivity) :
    Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        activity.startActivity(IntentFactory.createWebViewIntent(activity, list.get(0), list.get(1), false))
    }
}
