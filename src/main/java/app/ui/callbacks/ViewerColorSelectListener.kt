package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/** 뷰어 색상 피커에서 선택된 펜 색을 색상 어댑터와 ViewModel 에 반영한다. */
class ViewerColorSelectListener(private val activity: ViewerActivity) : (Int, Boolean, Int?) -> Unit {
    /**
     * tabIndex is not used. The adapter selection is updated before the ViewModel receives the
     * color and the success flag.
     */
    override fun invoke(colorValue: Int, success: Boolean, tabIndex: Int?) {
        activity.colorAdapter.selectColor(colorValue)
        activity.viewModel.setColor(colorValue, success)
    }
}
