package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Shows or hides three overlay views that take the viewer's touches while enabled.
 */
class ViewerBlockHandler(private val activity: ViewerActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean): Unit = with(activity) {
        viewModel.isLoading = true
        // Each overlay gets its own touch listener; disabling clears it so the hidden view keeps
        // no handler.
        if (enabled) {
            binding.blockViewA.visibility = View.VISIBLE
            binding.blockViewA.setOnTouchListener(PerformClickTouchListener())
            binding.blockViewB.visibility = View.VISIBLE
            binding.blockViewB.setOnTouchListener(PerformClickOnTouchListener())
            binding.blockViewC.visibility = View.VISIBLE
            binding.blockViewC.setOnTouchListener(PerformClickTouchHandler())
        } else {
            binding.blockViewA.visibility = View.GONE
            binding.blockViewA.setOnTouchListener(null)
            binding.blockViewB.visibility = View.GONE
            binding.blockViewB.setOnTouchListener(null)
            binding.blockViewC.visibility = View.GONE
            binding.blockViewC.setOnTouchListener(null)
        }
    }
}
