/*
 * Sends the user to the login screen only when the web view's view model reports no login;
 * otherwise nothing happens.
 */
package app.ui.callbacks

import android.content.Intent

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class LoginRedirectAction(private val activity: WebViewActivity) :
    () -> Unit {
    override fun invoke() {
        if (!activity.viewModel.isLoggedIn()) {
            activity.startActivity(
                Intent(
                    activity,
                    LoginActivity::class.java
                ).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the stack and
                    // removes the activities above it. NO_ANIMATION skips the transition.
                    this.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                })
        }
    }
}
