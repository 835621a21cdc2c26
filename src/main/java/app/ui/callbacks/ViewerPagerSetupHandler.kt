package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import app.common.asDialogManager
import app.common.dismissLoading
import adapters.ViewerQuestionAdapter

internal class ViewerPagerSetupHandler(
    private val activity: ViewerActivity,
) : (List<android.graphics.Bitmap?>) -> Unit {

    override fun invoke(pairList: List<android.graphics.Bitmap?>) {
        // The loading dialog is dismissed with a delay: posted, so that the bitmap loader's dialog,
        // whose showing is still pending when the images decode at once, is there to dismiss.
        activity.binding.root.post { dismissLoading(activity.asDialogManager(), true) }
        // The question adapter is installed only when the page state is 300, and the index resets
        // to 0 first.
        if (activity.viewModel.viewMode == 300) {
            // The question pages can be drawn on, as the page mode's handler allows for its pages.
            activity.setToolbarEnabled(true)
            activity.viewModel.setPageIndex(0)
            activity.binding.pager.adapter = ViewerQuestionAdapter(
                activity = activity,
                exPaprNo = activity.exPaprNo,
                fileType = "Q",
                pageId = activity.viewModel.primaryPages.size,
                examRound = activity.examRound,
            )
            // Swiping is disabled and only one neighbouring page is kept off screen.
            activity.binding.pager.isUserInputEnabled = false
            activity.binding.pager.offscreenPageLimit = 1
        }
        // Runs on every call, whether or not the adapter was replaced.
        activity.setViewerMode(300, true)
    }
}
