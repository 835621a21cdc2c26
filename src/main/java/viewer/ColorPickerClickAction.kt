/*
 * Handles a tap on the colour control by reading the view model's current paint state. It either
 * shows the writing dialog or opens the colour picker anchored on the binding's colorPicker view,
 * with a ViewerColorSelectListener receiving the choice.
 */
package viewer

import app.common.asDialogManager
import app.common.showColorPicker
import app.common.showWritingDialog
import app.ui.callbacks.ViewerColorSelectListener
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * The toolbar's colour button (tablets): with drawing off the writing guide shows, else the
 * colour picker opens at the current pen or marker colour.
 */
class ColorPickerClickAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        val paint = activity.viewModel.paintState.value
        // A missing paint state is treated like mode 0, so the picker never opens without a colour
        // to start from.
        if (paint == null || paint.mode == 0) {
            showWritingDialog(activity.asDialogManager())
            return
        }
        // Type 2 seeds the picker from the marker options; every other type uses the pen's colour.
        val color = if (paint.type == 2) paint.markerOption.color else paint.penOption.color
        showColorPicker(activity.asDialogManager(), activity.binding.colorPicker, color, true, ViewerColorSelectListener(activity))
    }
}
