/*
 * Logs a title and shows it in the web view's title label; a null title leaves the label empty.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import app.data.Logger

internal class WebViewTitleSetter(
    private val activity: WebViewActivity,
) : (String?) -> Unit {

    override fun invoke(title: String?) {
        Logger.log("newbie Title set to: ", title, "msg")
        activity.binding.titleName.text = title
    }
}
