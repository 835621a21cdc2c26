/*
 * Action form of the viewer's back-press branch, which other code can call without a back event.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.coroutines.requestTicketData
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Same branch as the viewer back press: ticket request after drawing, else next-page tracking.
 */
class ViewerTicketRequestAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.hasDrawn) {
            val model = activity.viewModel
            // The launch uses the scope from GeometryUtils.scopeOf, LoadingType.Background, the
            // label requestTicketData and null for both middle arguments. with(model) supplies the
            // view model as receiver for these calls.
            with(model) { GeometryUtils.scopeOf(model).launchApiCall(
                LoadingType.Background,
                "requestTicketData",
                null,
                null,
                { requestTicketData() },
            ) }
        } else {
            ViewerActivity.trackNextPage(activity)
        }
    }
}
