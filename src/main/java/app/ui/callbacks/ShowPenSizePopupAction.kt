/*
 * Toggles the pen size popup under the pen-size button in the same way as the eraser popup. No
 * pages means a not-ready dialog. An open popup is dismissed and cleared from the activity.
 * Otherwise a fresh picker popup is built and shown, starting at the size for the current draw
 * type.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.melrolor.PenSizePicker
import app.util.showPageNotReadyDialog
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ShowPenSizePopupAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.pageCount == 0) {
            activity.showPageNotReadyDialog()
        } else {
            // A popup that exists but is hidden falls through to the else branch and is replaced
            // by a new one.
            if (activity.penSizePopup != null && activity.penSizePopup!!.isShowing) {
                activity.penSizePopup?.let {
                    if (it.isShowing) {
                        it.dismiss()
                        activity.penSizePopup = null
                    }
                }
            } else {
                // The fallbacks are 3 when the pen option is missing and 5 when the marker option
                // is missing.
                val drawInfo = activity.viewModel.drawSetting.value
                // Type 1 uses the pen width, any other type the marker width
                val penSize = if (drawInfo!!.type == 1) activity.viewModel.drawSetting.value?.penOption?.width ?: 3.0f
                else activity.viewModel.drawSetting.value?.markerOption?.width ?: 5.0f
                val parent = activity.binding.penSize
                activity.penSizePopup = PopupWindow().apply {
                    isOutsideTouchable = true
                }
                val penSizePicker = PenSizePicker(activity)
                penSizePicker.setSelectPenSize(penSize)
                penSizePicker.setOnPenSizePickerListener(MelroLorStrokeCallback(parent, activity.penSizePopup!!, activity))
                activity.penSizePopup!!.contentView = penSizePicker
                activity.penSizePopup!!.width = FrameLayout.LayoutParams.WRAP_CONTENT
                activity.penSizePopup!!.height = FrameLayout.LayoutParams.WRAP_CONTENT
                // Measuring with unspecified specs gives the picker's natural width for the offset
                // below.
                activity.penSizePopup!!.contentView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                // Center the popup under the button
                val measuredWidth = activity.penSizePopup!!.contentView.measuredWidth
                // With a 120-px button and an 80-px picker, 60 - 40 = 20.
                val adjustedXOffset = (parent.width / 2) - (measuredWidth / 2)
                activity.penSizePopup!!.showAsDropDown(parent, adjustedXOffset, 0, Gravity.CENTER_HORIZONTAL)
            }
        }
    }
}
