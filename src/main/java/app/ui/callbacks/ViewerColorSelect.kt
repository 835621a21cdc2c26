package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 색 선택 다이얼로그에서 색을 고르면 호출되는 콜백.
 * newColor 가 이미 목록에 있으면 그 항목을 선택하고, 없으면서 prevCode 가 목록에 있으면
 * 그 자리를 newColor 로 교체해 선택한다. 둘 다 없으면 newColor 를 추가한다.
 * 마지막으로 viewModel.applyColor(newColor, apply) 를 호출한다.
 *
 * @param activity 색 어댑터를 가진 ViewerActivity
 */
internal class ViewerColorSelect(
    private val activity: ViewerActivity
) : (Int, Boolean, Int?) -> Unit {

    override fun invoke(newColor: Int, apply: Boolean, prevCode: Int?) {
        val adapter = activity.colorAdapter
        // Both indexes are read before any change; indexOf returns -1 for a null prevCode.
        val positionOfPrev = adapter.colors.indexOf(prevCode)
        val positionOfNew = adapter.colors.indexOf(newColor)

        // An existing color is only reselected and the list is left unchanged.
        if (positionOfNew != -1) {
            val previousSelected = adapter.selectedIndex
            adapter.selectedIndex = positionOfNew
            // -1 means nothing was selected, so there is no old item to redraw.
            if (previousSelected != -1) adapter.notifyItemChanged(previousSelected)
            adapter.notifyItemChanged(positionOfNew)
        } else if (positionOfPrev != -1) {
            // The previous slot is replaced in place so the list size stays the same.
            adapter.colors[positionOfPrev] = newColor
            adapter.selectedIndex = positionOfPrev
            adapter.notifyItemChanged(positionOfPrev)
        } else {
            adapter.addColor(newColor)
        }

        // This runs in every branch, including after addColor.
        activity.viewModel.applyColor(newColor, apply)
    }
}
