/*
 * Switches My page to its empty-profile state: the empty-profile area is shown, while the profile,
 * list and logout views are set to GONE and take no layout space.
 */
package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class MyActivityContentVisibility(private val activity: MyActivity) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        activity.bindingOf().emptyProfileArea.visibility = View.VISIBLE
        activity.bindingOf().userProfileArea.visibility = View.GONE
        activity.bindingOf().listArea.visibility = View.GONE
        activity.bindingOf().userLogout.visibility = View.GONE
    }
}
