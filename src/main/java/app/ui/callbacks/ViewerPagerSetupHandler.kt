package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import app.common.asDialogManager
import app.common.dismissLoading
import adapters.ViewerQuestionAdapter

internal class ViewerPagerSetupHandler(
    private val activity: ViewerActivity,
) : (List<Pair<String, Int>>) -> Unit {

    override fun invoke(pairList: List<Pair<String, Int>>) {
        // The loading dialog is dismissed with a delay before any pager work.
        activity.asDialogManager().dismissLoading(delay = true)
        // The question adapter is installed only when the page state is 300, and the index resets
        // to 0 first.
        if (activity.getViewModel().pageIndexState == 300) {
            activity.getViewModel().setPageIndex(0)
            activity.getBinding().pager.adapter = ViewerQuestionAdapter(
                activity = activity,
                exPaprNo = activity.exPaprNo,
                fileType = "Q",
                pageId = activity.getViewModel().primaryPages.size,
                examRound = activity.examRound,
            )
            // Swiping is disabled and only one neighbouring page is kept off screen.
            activity.getBinding().pager.isUserInputEnabled = false
            activity.getBinding().pager.offscreenPageLimit = 1
        }
        // Runs on every call, whether or not the adapter was replaced.
        activity.setViewerMode(300, true)
    }
}
