/*
 * Shows a normal dialog on SplashActivity through its dialog manager, with the error_msg_602 text
 * and the SERVER_ERROR_TAG request tag, each time it is invoked and without reading its Unit
 * argument.
 */
package app.ui.callbacks

import app.common.asDialogManager
import app.common.showNormalDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

/**
 * Shows the server error dialog on the splash screen.
 */
class SplashServerErrorHandler(private val activity: SplashActivity) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        val dialogManager = activity.asDialogManager()
        showNormalDialog(
            dialogFragmentManager = dialogManager,
            requestTag = "SERVER_ERROR_TAG",
            message = activity.getString(R.string.error_msg_602)
        )
    }
}
