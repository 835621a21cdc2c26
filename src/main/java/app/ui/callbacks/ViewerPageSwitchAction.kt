package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/** 트래킹 로그를 남긴 후 이전 페이지로 전환한다. */
class ViewerPageSwitchAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        // The log value depends on pageMode: 300 logs primaryPage and any other mode logs
        // secondaryPage. Logging happens before goToPreviousPage, so it records the page being left.
        if (activity.viewModel.pageMode == 300) {
            activity.sendTrackingLog(1, activity.viewModel.primaryPage,)
        } else {
            activity.sendTrackingLog(1, activity.viewModel.secondaryPage,)
        }
        activity.viewModel.goToPreviousPage()
    }
}
