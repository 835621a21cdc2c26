/*
 * Opens the first URL in the list in a browser-mode web view with an empty title.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import app.common.createWebViewIntent

/**
 * Starts a browser-mode web view intent for the requested url.
 */
class WebUrlOpener(private val activity: WebViewActivity) : (List<String>) -> Unit {
    override fun invoke(urls: List<String>) {
        // Destructuring takes only the first element; an empty list throws
        // IndexOutOfBoundsException.
        val (webUrl) = urls
        activity.startActivity(
            createWebViewIntent(
                activity = activity,
                title = "",
                url = webUrl,
                isBrowser = true
            )
        )
    }
}
