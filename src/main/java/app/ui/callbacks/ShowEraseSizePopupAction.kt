/*
 * Toggles the eraser size popup under the erase-size button. With no pages loaded it shows a
 * not-ready dialog. A popup that is showing is dismissed and cleared. Otherwise a new popup
 * holding a size picker is built, seeded with the current eraser width and shown below the button.
 * The popup is kept on the activity, which is how the next call knows to close it.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.melrolor.EraserSizePicker
import app.util.showPageNotReadyDialog
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ShowEraseSizePopupAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.pageCount == 0) {
            activity.showPageNotReadyDialog()
        } else {
            // A popup that exists but is hidden falls through to the else branch and is replaced
            // by a new one.
            if (activity.eraserSizePopup != null && activity.eraserSizePopup!!.isShowing) {
                activity.eraserSizePopup?.let {
                    if (it.isShowing) {
                        it.dismiss()
                        activity.eraserSizePopup = null
                    }
                }
            } else {
                val parent = activity.binding.eraseSize
                // Falls back to 70 when there is no draw setting or eraser option yet.
                val eraseSize = activity.viewModel.drawSetting.value?.eraserOption?.width ?: 70.0f

                activity.eraserSizePopup = PopupWindow().apply {
                    isOutsideTouchable = true
                }
                val eraserSizePicker = EraserSizePicker(activity)
                eraserSizePicker.setSelectEraseSize(eraseSize)
                eraserSizePicker.setOnEraseSizePickerListener(EraseSizeCallback(parent, activity.eraserSizePopup!!, activity))
                activity.eraserSizePopup!!.contentView = eraserSizePicker
                activity.eraserSizePopup!!.width = FrameLayout.LayoutParams.WRAP_CONTENT
                activity.eraserSizePopup!!.height = FrameLayout.LayoutParams.WRAP_CONTENT
                // Measuring with unspecified specs gives the picker's natural width, which the
                // offset needs before the popup has been laid out.
                activity.eraserSizePopup!!.contentView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )

                // Center the popup under the button
                val measuredWidth = activity.eraserSizePopup!!.contentView.measuredWidth
                // With a 100-px button and a 60-px picker, 50 - 30 = 20.
                val adjustedXOffset = (parent.width / 2) - (measuredWidth / 2)
                activity.eraserSizePopup!!.showAsDropDown(parent, adjustedXOffset, 0, Gravity.CENTER_HORIZONTAL)
            }
        }
    }
}
