/*
 * Opens the first list item as a URL in a web view, with an empty title and true as the final
 * flag, where NoticeOpenCallback passes false.
 */
package app.ui.callbacks

import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NewMainBrowserCallback(private val activity: NewMainActivity) :
    Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        val webUrl = list.get(0);
        activity.startActivity(IntentFactory.createWebViewIntent(activity, "", webUrl, true));
    }
}
