package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import adapters.ViewerQuestionAdapter

/**
 * Handles viewer page-changed events:
 *  - dismisses the dialog when the event's flag is set,
 *  - in full page mode (301) re-enables the toolbar and reattaches the page adapter,
 *  - refreshes the viewer mode, closes the open viewer dialog and sends a tracking log.
 */
class ViewerPageChangeHandler(private val activity: ViewerActivity) : (Pair<Any?, Boolean>) -> Unit {

    override fun invoke(it: Pair<Any?, Boolean>) {
        // The pair's second value decides whether the dialog is dismissed.
        if (it.second) dismissLoading(activity.asDialogManager(), true)
        // In page mode (301) a page adapter is attached with type "P", one item per entry of
        // pageList, starting at index 0.
        if (activity.viewModel.currentMode == 301) {
            activity.setToolbarEnabled(true)
            activity.viewModel.setPageIndex(0)
            activity.binding.commonPager.setAdapter(
                ViewerQuestionAdapter(
                    activity,
                    activity.exPaprNo,
                    "P",
                    activity.viewModel.pageList.size,
                    activity.examRound
                )
            )
            // Swiping is off, so pages change only through code.
            activity.binding.commonPager.isUserInputEnabled = false
            activity.binding.commonPager.offscreenPageLimit = 1
        }
        activity.setViewerMode(activity.viewModel.currentMode, true)
        // dismiss is called only while the dialog fragment is added, since dismissing a detached
        // fragment can fail.
        activity.viewerDialog?.let { dialog ->
            if (dialog.isAdded) {
                dialog.dismiss()
            }
        }

        activity.sendTrackingLog(3, 1)

    }
}
