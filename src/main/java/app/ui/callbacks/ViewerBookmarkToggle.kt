package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 버튼(binding.C)의 selected 상태를 반전시킨 뒤,
 * 그 값에 따라 ViewModel 의 setBookmarkMode 를 호출한다.
 *   - selected = true  → 2
 *   - selected = false → 0
 *
 * @param activity binding 과 viewModel 을 가진 ViewerActivity
 */
internal class ViewerBookmarkToggle(
    private val activity: ViewerActivity
) : () -> Unit {

    override fun invoke() {
        // Flip the state first, because the mode is read from the new value.
        activity.binding.modePencil.isSelected = !activity.binding.modePencil.isSelected
        val mode = if (activity.binding.modePencil.isSelected) {
            2
        } else {
            0
        }
        // Selected passes 2 and deselected passes 0.
        activity.viewModel.setBookmarkMode(mode)
    }
}
