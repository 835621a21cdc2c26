/*
 * Makes the viewer's viewTypeArea visible; 0 is View.VISIBLE, and this callback never hides the
 * area again.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerShowBannerCallback(private val activity: ViewerActivity) : Function0<Unit> {
    override fun invoke() {
        ViewerActivity.bindingInstance(activity).viewTypeArea.visibility = 0
    }
}
