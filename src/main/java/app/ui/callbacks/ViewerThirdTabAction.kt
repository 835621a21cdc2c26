/*
 * When drawMode is 0, the third tab shows the writing dialog; any other mode selects tool 3 in the
 * view model.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import app.common.asDialogManager
import app.common.showWritingDialog

internal class ViewerThirdTabAction(
    private val activity: ViewerActivity,
) : () -> Unit {

    override fun invoke() {
        if (activity.viewModel.drawMode == 0) {
            showWritingDialog(activity.asDialogManager())
        } else {
            activity.viewModel.selectTool(3)
        }
    }
}
