/*
 * Starts SchoolSearchActivity through the activity's pickerLauncher, so its result returns to that
 * launcher's callback rather than being handled here.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class OpenSchoolSearchAction(private val activity: WebViewActivity) : (Unit) -> Unit {
    override fun invoke(use: Unit) {
        activity.pickerLauncher.launch(Intent(activity, SchoolSearchActivity::class.java))
    }
}
