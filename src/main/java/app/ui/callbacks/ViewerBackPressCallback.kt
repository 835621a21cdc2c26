/*
 * Back-press handler for the viewer. It is constructed enabled, so while it is registered and
 * active the default back action does not run.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.activity.OnBackPressedCallback
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.coroutines.requestTicketData
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerBackPressCallback(private val activity: ViewerActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // After drawing, back triggers a background ticket-data request instead of leaving;
        // otherwise it records the next-page tracking step.
        if (activity.viewModel.hasDrawn) {
            val model = activity.viewModel
            // with(model) makes the view model the receiver for launchApiCall and
            // requestTicketData. The call runs in the scope from GeometryUtils.scopeOf with
            // LoadingType.Background, under the label requestTicketData.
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
