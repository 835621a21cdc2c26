/*
 * Enables or disables the login button from the Boolean it receives.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

class EnableStatusHandler(private val activity: LoginActivity) :
    (Boolean) -> Unit {
    override fun invoke(enableStatus: Boolean) {
        activity.binding.enterLogin.isEnabled = enableStatus
    }
}
