/*
 * Intercepts back presses on WebViewActivity, logs the target URL and publishes the launching
 * intent's item ID to resultCode.
 */
package app.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.data.Logger
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * Created enabled, so while registered it replaces the default back behavior.
 */
class WebViewBackHandler(private val activity: WebViewActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        Logger.log("newbie back baseUrl=", activity.targetUrl, "msg")
        // When EXTRA_WEB_VIEW_ITEM_ID is absent, -1 is published.
        val itemId = activity.intent.getIntExtra("EXTRA_WEB_VIEW_ITEM_ID", -1)
        activity.viewModel.resultCode.value = itemId
    }
}
