/*
 * Turns a back press on the main screen into a confirmation dialog instead of the default back
 * action.
 */
package app.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.common.asDialogManager
import app.common.showNormalDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Passing true enables the callback as soon as it is built, so while it is registered it takes
 * every back press.
 */
class ExitBackPressCallback(private val activity: NewMainActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        showNormalDialog(
            activity.asDialogManager(),
            "APP_EXIT_TAG",
            activity.getString(R.string.exit_app, *arrayOf(activity.getString(R.string.app_name))),
            true, R.string.exit, R.string.cancel, true
        )
    }
}
