/*
 * Routes a palette click by the ViewModel's mode: mode 0 shows the writing dialog, and any other
 * mode opens a color picker anchored to the clicked view.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.graphics.Color
import android.view.View

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/** 색상 팔레트 클릭 시 모드에 따라 안내 팝업 또는 색상 피커를 노출한다. */
class ViewerColorPickerClickHandler(private val activity: ViewerActivity) : (Int, View) -> Unit {
    override fun invoke(index: Int, view: View) {
        val mode = activity.viewModel.mode()
        if (mode == 0) {
            showWritingDialog(activity.asDialogManager())
        } else {
            // The picker starts at black and hands the chosen color to ViewerColorSelectListener.
            showColorPicker(activity.asDialogManager(), view, Color.parseColor("#000000"), true, ViewerColorSelectListener(activity),)
        }
    }
}
