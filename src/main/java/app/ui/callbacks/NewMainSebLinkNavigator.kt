package app.ui.callbacks

import app.common.createWebViewIntent
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Opens a web view with the given title and URL.
 */
class NewMainSebLinkNavigator(private val activity: NewMainActivity) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        // The first item is the title and the second the URL; fewer than two items throws.
        val (title, webUrl) = list
        activity.startActivity(createWebViewIntent(activity, title, webUrl))
    }
}
