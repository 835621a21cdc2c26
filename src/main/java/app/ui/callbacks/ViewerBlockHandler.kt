/*
 * Shows or hides three touch-blocking overlays on ViewerActivity's toolbar, thumbnail and
 * view-type areas. When enabled, each overlay becomes visible with a touch listener attached. When
 * disabled, each is set to GONE and its listener is cleared.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerBlockHandler(private val activity: ViewerActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean): Unit = with(activity) {
        // hasDrawn is set to true on every call, whether blocking is being turned on or off.
        viewModel.hasDrawn = true
        if (enabled) {
            binding.toolbarTouchBlocker.visibility = View.VISIBLE
            binding.toolbarTouchBlocker.setOnTouchListener(PerformClickTouchListener())
            binding.thumbnailTouchBlocker.visibility = View.VISIBLE
            binding.thumbnailTouchBlocker.setOnTouchListener(PerformClickOnTouchListener())
            binding.viewTypeTouchBlocker.visibility = View.VISIBLE
            binding.viewTypeTouchBlocker.setOnTouchListener(PerformClickTouchHandler())
        } else {
            binding.toolbarTouchBlocker.visibility = View.GONE
            // Passing null removes the listeners attached in the enabled branch, so hidden
            // overlays keep no handler.
            binding.toolbarTouchBlocker.setOnTouchListener(null)
            binding.thumbnailTouchBlocker.visibility = View.GONE
            binding.thumbnailTouchBlocker.setOnTouchListener(null)
            binding.viewTypeTouchBlocker.visibility = View.GONE
            binding.viewTypeTouchBlocker.setOnTouchListener(null)
        }
    }
}
