/*
 * Sends the user from splash to LoginActivity with EXTRA_GO_HOME set to true, then finishes
 * SplashActivity; the error response argument is not read.
 */
package app.ui.callbacks

import android.content.Intent
import app.response.ErrorBodyResponse
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashGoLoginHandler(private val activity: SplashActivity): (ErrorBodyResponse?) -> Unit  {
    override fun invoke(response: ErrorBodyResponse?) {
        Intent().putExtra("EXTRA_GO_HOME", true)
        Intent(activity, LoginActivity::class.java).apply {
            putExtra("EXTRA_GO_HOME", true)
            addFlags(604078080)
        }.also { activity.startActivity(it) }
        // Finishing SplashActivity keeps it off the back stack behind the login screen.
        activity.finish()
    }
}
