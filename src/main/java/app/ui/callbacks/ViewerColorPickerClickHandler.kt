package app.ui.callbacks

import android.graphics.Color
import android.view.View
import app.common.DialogUtils
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/** 색상 팔레트 클릭 시 모드에 따라 안내 팝업 또는 색상 피커를 노출한다. */
class ViewerColorPickerClickHandler(private val activity: ViewerActivity) : (Int, View) -> Unit {
    override fun invoke(index: Int, view: View) {
        val mode = activity.viewModel.mode()
        // Mode 0 shows the writing guidance dialog instead of the picker. Any other mode opens the
        // picker, starting at black, with selection handled by ViewerColorSelectListener.
        if (mode == 0) {
            DialogUtils.showWritingDialog(DialogUtils.asDialogManager(activity))
        } else {
            DialogUtils.showColorPicker(DialogUtils.asDialogManager(activity), view, Color.parseColor("#000000"), true, ViewerColorSelectListener(activity),)
        }
    }
}
