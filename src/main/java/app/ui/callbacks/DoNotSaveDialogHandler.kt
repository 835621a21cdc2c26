/*
 * Callback taking a Boolean: when it is true the viewer activity moves on through startNext, and
 * otherwise a DoNotSaveDialog is shown through the activity's dialog manager.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.core.os.bundleOf
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.ralrovel.eduzoneviewer.ui.dialogs.DoNotSaveDialog
import app.common.asDialogManager
import app.common.showDialog

internal class DoNotSaveDialogHandler(
    private val activity: ViewerActivity,
) : (Boolean) -> Unit {

    override fun invoke(hasTicket: Boolean) {
        if (hasTicket) {
            activity.startNext()
        } else {
            val dialogManager = activity.asDialogManager()
            // The dialog carries DO_NOT_SAVE_TAG as its request tag and is shown under the
            // fragment tag DoNotSaveDialog.
            val dialog = DoNotSaveDialog().also { dialog ->
                dialog.arguments = bundleOf(
                    "REQUEST_TAG" to "DO_NOT_SAVE_TAG",
                )
            }
            showDialog(dialogManager, dialog, "DoNotSaveDialog")
        }
    }
}
