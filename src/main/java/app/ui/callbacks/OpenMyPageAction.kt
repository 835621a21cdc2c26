/*
 * Opens MyActivity from the main screen with a plain explicit intent carrying no extras.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class OpenMyPageAction(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MyActivity::class.java))
    }
}
