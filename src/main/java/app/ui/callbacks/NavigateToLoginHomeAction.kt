/*
 * Starts the login screen from the account page with the go-home flag set to true, using a plain
 * start rather than a launcher.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class NavigateToLoginHomeAction(private val activity: MyActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, LoginActivity::class.java)
            .apply { putExtra("EXTRA_GO_HOME", true) }
        activity.startActivity(intent)
    }
}
