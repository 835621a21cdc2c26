/*
 * Handles the thumbnail bottom sheet's fragment result on ViewerActivity. When a thumbnail is
 * selected, it sets the viewer's view mode from the result's mode flag and then jumps to the
 * selected number. Other or missing results are ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.data.Logger
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import app.dialog.ThumbnailResult

class NewbieResultHandler(private val activity: ViewerActivity) : (String, Bundle) -> Unit{
    override fun invoke(requestKey: String, result: Bundle) {
        // API 33 and above use the typed getParcelable overload, while older versions read an
        // untyped Parcelable; the as? cast turns a missing or differently typed value into null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("EXTRA_VIEW_TYPE_BOTTOM_SHEET_DIALOG_RESULT", ThumbnailResult::class.java)
        } else {
            result.getParcelable<Parcelable>("EXTRA_VIEW_TYPE_BOTTOM_SHEET_DIALOG_RESULT")
        } as? ThumbnailResult

        when(result) {
            is ThumbnailResult.SelectThumbnailResult -> {
                Logger.e("newbie isQuestionType=${result.mode} :: number=${result.number}")
                // 300 is the question mode, 301 the page mode
                activity.viewModel.viewMode = if (result.mode) 300 else 301
                Logger.e("newbie question=${activity.viewModel.primaryPageCount} :: page=${activity.viewModel.secondaryPageCount}")
                Logger.e("newbie vm.currentMode=${activity.viewModel.viewMode}")
                // For example, mode true with number 3 sets viewMode to 300 and then jumps to 3.
                activity.viewModel.jumpToPage(result.number)
            }
            else -> {}
        }
    }
}
