/*
 * Sends the main screen to LoginActivity with EXTRA_GO_HOME set to true; the Unit argument is
 * ignored, so this works as a Unit-to-Unit listener.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NewMainLoginCallback(private val activity: NewMainActivity) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val loginIntent = Intent(activity, LoginActivity::class.java).apply {
            putExtra("EXTRA_GO_HOME", true)
        }
        activity.startActivity(loginIntent)
    }
}
