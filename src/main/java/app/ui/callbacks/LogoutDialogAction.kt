/*
 * Shows the logout confirmation dialog, tagged "DIALOG_LOGOUT_TAG", with a negative button so the
 * user can back out.
 */
package app.ui.callbacks

import app.common.asDialogManager
import app.common.showNormalDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class LogoutDialogAction(private val activity: MyActivity) : () -> Unit {
    override fun invoke() {
        showNormalDialog(activity.asDialogManager(),
            requestTag = "DIALOG_LOGOUT_TAG",
            message = activity.getString(R.string.go_logout),
            useNegativeButton = true
        )
    }
}
