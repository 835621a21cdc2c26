/*
 * Sends a tracking log, then moves the viewer's view model to the next page.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerPageAdvanceCallback(private val activity: ViewerActivity) : Function0<Unit> {
    override fun invoke() {
        // viewMode 300 logs from primaryPage and any other mode from secondaryPage, both plus 2;
        // for example, primaryPage 4 logs 6.
        if (activity.viewModel.viewMode == 300) {
            activity.sendTrackingLog(1, activity.viewModel.primaryPage + 2)
        } else {
            activity.sendTrackingLog(1, activity.viewModel.secondaryPage + 2)
        }
        activity.viewModel.goToNextPage()
    }
}
