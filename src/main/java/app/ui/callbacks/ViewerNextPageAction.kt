/*
 * Logs a tracking event for the page after the current one. It reads primaryPage when viewMode is
 * 300 and secondaryPage otherwise, so page 4 sends 5.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerNextPageAction(private val activity: ViewerActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        var page = if (activity.viewModel.viewMode == 300) {
            activity.viewModel.primaryPage
        } else {
            activity.viewModel.secondaryPage
        }
        activity.sendTrackingLog(0, page + 1)
    }
}
