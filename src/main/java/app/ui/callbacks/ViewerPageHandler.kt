/*
 * Stores the newly selected index from a SelectedChange in the view model. The index becomes the
 * question number in mode 300 and the page number in any other mode; null or other changes are
 * ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import exam.model.SelectionChange

class ViewerPageHandler(private val activity: ViewerActivity) : (SelectionChange?) -> Unit {
    override fun invoke(change: SelectionChange?): Unit = with(activity) {
        when (change) {
            is SelectionChange.SelectedChange -> {
                // 300 is the question mode
                if (viewModel.currentMode == 300) {
                    viewModel.questionNumber = change.newIndex
                } else {
                    viewModel.pageNumber = change.newIndex
                }
            }

            else -> {}
        }
    }
}
