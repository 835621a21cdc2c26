/*
 * Acts on the update check for SchemeActivity. True means an update is required and shows a dialog
 * with msg_require_update. False continues by fetching the web view URL through launchApiCall.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.common.asDialogManager
import app.common.showNormalDialog
import app.coroutines.getWebViewUrl
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.LoadingType
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeUpdateHandler(private val activity: SchemeActivity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        when(status) {
            true -> {
                showNormalDialog(activity.asDialogManager(),
                    "REQUIRE_UPDATE",
                    activity.getString(R.string.msg_require_update)
                )
            }
            false -> {
                // The call runs in the view model's viewModelScope with LoadingType.Background, so
                // it is cancelled when that view model is cleared.
                with(activity.viewModel) { viewModelScope.launchApiCall(LoadingType.Background, block = { getWebViewUrl() }) }
            }
        }
    }
}
