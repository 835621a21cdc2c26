/*
 * Hides the activity's viewTypeArea by setting it to GONE, so it no longer takes up layout space.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Hides the view from the binding.
 */
class ViewerHideViewHandler(private val activity: ViewerActivity) : (() -> Unit) {
    override fun invoke() {
        activity.binding.viewTypeArea.visibility = android.view.View.GONE
    }
}
