package app.ui.callbacks

import android.view.Gravity
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageButton
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import app.common.DialogUtils
import app.melrolor.PenTypePicker

/**
 * Toggles the pen type picker popup, or shows the writing dialog while drawing is off.
 */
class PenPopupToggle(private val activity: ViewerActivity) : () -> Unit {

    override fun invoke() {
        // While drawing is off (mode 0), the writing dialog is shown instead of the picker.
        if (activity.viewModel.drawMode == 0) {
            DialogUtils.showWritingDialog(dialogManager = DialogUtils.dialogManagerOf(activity))
            return
        }

        // A second tap while the popup is open only dismisses it and clears the reference, so the
        // next tap builds a fresh popup.
        if (activity.penSizePopup?.isShowing == true) {
            activity.penSizePopup?.let {
                if (it.isShowing) {
                    it.dismiss()
                    activity.penSizePopup = null
                }
            }
            return
        }

        val anchor: AppCompatImageButton = activity.binding.penOnly
        // Throws if paintState has no value yet.
        val paint: DrawPaint = activity.viewModel.paintState.value!!
        val penType: Int = paint.type

        val popupWindow = PopupWindow().apply {
            // A touch outside dismisses the popup.
            isOutsideTouchable = true
        }
        activity.penSizePopup = popupWindow

        val penTypePicker = PenTypePicker(activity).apply {
            this.setSelectPenType(penType)
            this.setOnPickPenTypeListener(ViewerPageIndexCallback(anchor, popupWindow, activity))
        }
        popupWindow.contentView = penTypePicker
        popupWindow.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

        // The content is measured before it is shown, so its width is known for centering.
        popupWindow.contentView.measure(
            android.view.View.MeasureSpec.UNSPECIFIED,
            android.view.View.MeasureSpec.UNSPECIFIED
        )

        val popupWidth = popupWindow.contentView.measuredWidth
        // The x offset centres the popup under the anchor. With a 40px anchor and a 100px popup,
        // the offset is 20 - 50 = -30.
        popupWindow.showAsDropDown(
            anchor,
            anchor.width / 2 - popupWidth / 2,
            0,
            Gravity.CENTER_HORIZONTAL
        )
    }
}
