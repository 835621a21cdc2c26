/*
 * Handles the viewer's next action: with drawMode 0 it opens the writing dialog, and with any
 * other mode it emits Unit on drawEventState.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import app.common.asDialogManager
import app.common.showWritingDialog
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerNextHandler(private val activity: ViewerActivity) : () -> Unit  {
    override fun invoke(): Unit {
        if (activity.viewModel.drawMode == 0) {
            showWritingDialog(activity.asDialogManager())
        } else {
            activity.viewModel.drawEventState.setValue(Unit)
        }
    }
}
