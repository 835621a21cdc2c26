/*
 * Enables or disables the viewer's undo button from the given flag, reaching it through
 * ViewerActivity.bindingInstance.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerEnableCallback(private val activity: ViewerActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        ViewerActivity.bindingInstance(activity).undoButton.isEnabled = enabled
    }
}
