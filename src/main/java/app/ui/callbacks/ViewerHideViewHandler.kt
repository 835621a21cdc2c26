package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Hides the view from the binding.
 */
class ViewerHideViewHandler(private val activity: ViewerActivity) : (() -> Unit) {
    override fun invoke() {
        // GONE also removes the view from layout, not just from sight.
        activity.binding.hideableView.visibility = android.view.View.GONE
    }
}
