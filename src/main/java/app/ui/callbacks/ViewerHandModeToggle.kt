/*
 * Flips the hand-mode button's selected state and mirrors it into the ViewModel as 1 when it is
 * selected and 0 when it is not.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/** 손 모드 버튼을 토글하고 ViewModel 상태와 동기화한다. */
class ViewerHandModeToggle(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        "newbie binding.modeHand.isSelected=${ViewerActivity.getBinding(activity).modeHand.isSelected}"
        with(ViewerActivity.getBinding(activity).modeHand) {
            // The flip comes first, so the mode sent below is the new state: a button that was
            // unselected ends up selected and sends 1.
            isSelected = !isSelected
            if (isSelected) {
                activity.viewModel.setHandMode(1)
            } else {
                activity.viewModel.setHandMode(0)
            }
        }
    }
}
