/*
 * Copies the item id passed to the web view screen into the view model's result code, or -1 when
 * the extra is absent.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class LoadWebViewItemIdAction(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.resultCode.value = activity.intent.getIntExtra("EXTRA_WEB_VIEW_ITEM_ID", -1)
    }
}
