/*
 * Color picker callback that first tints the picker's circle button with the chosen color and then
 * sets the paint color, passing false as the second argument.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Color picker callback -> updateCircleColorButton(colorPicker, color) and updatePaintColor(color, false)
 */
class ViewerColorPickerHandler(private val activity: ViewerActivity) : ((Int) -> Unit) {
    override fun invoke(color: Int) {
        activity.viewModel.updateCircleColorButton(activity.binding.colorPicker, color)
        activity.viewModel.updatePaintColor(color, false)
    }
}
