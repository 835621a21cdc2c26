package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.common.asDialogManager
import app.common.showNormalDialog
import app.coroutines.WebViewUrlCoroutine
import app.base.viewmodel.LoadingType
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

/**
 * True means an update is required and only the dialog is shown; false goes on to load the web
 * view URL.
 */
class SchemeUpdateHandler(private val activity: SchemeActivity) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        when(status) {
            true -> {
                activity.asDialogManager().showNormalDialog(
                    "REQUIRE_UPDATE",
                    activity.getString(R.string.msg_require_update)
                )
            }
            false -> {
                // Loads in the background so no blocking loading indicator appears.
                activity.viewModel.launchApiCall(
                    activity.viewModel.viewModelScope,
                    LoadingType.Background,
                    block = WebViewUrlCoroutine(activity.viewModel)
                )
            }
        }
    }
}
