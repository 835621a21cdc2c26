package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.view.View

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 색 항목 클릭 콜백.
 *
 *   1. 필기 개수가 0 이면 필기 안내 다이얼로그를 표시한다.
 *   2. 이미 선택된 위치를 다시 누르면 색 선택 다이얼로그를 띄운다.
 *   3. 그 외에는 해당 색을 바로 적용한다.
 */
internal class ViewerModeClick(
    private val activity: ViewerActivity,
    private val position: Int
) : (Int, View) -> Unit {

    override fun invoke(color: Int, view: View) {
        // With no writings, only the guide is shown and no color is applied.
        if (activity.viewModel.writingCount() == 0) {
            showWritingDialog(activity.asDialogManager())
            return
        }
        // A click on the already selected position opens the picker, and its choice goes through
        // ViewerColorSelect.
        if (color == position) {
            showColorPicker(
                dialogBuilder = activity.asDialogManager(),
                anchor = view,
                currentColor = color,
                typography = false,
                onColorPicked = ViewerColorSelect(activity)
            )
        } else {
            // 적용만, 다이얼로그 안 띄움
            activity.viewModel.applyColor(color, false)
        }
    }
}
