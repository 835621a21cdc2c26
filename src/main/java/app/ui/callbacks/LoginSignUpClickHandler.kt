/*
 * Click callback for the login screen that resolves the URL_TYPE_JOIN link, uses the localized
 * sign-up string as the title, and starts the web view intent that IntentFactory builds from them.
 */
package app.ui.callbacks

import app.common.IntentFactory
import app.common.UrlHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

/**
 * Opens the sign-up page in a web view.
 */
class LoginSignUpClickHandler(private val activity: LoginActivity) : (() -> Unit) {
    override fun invoke() {
        val urlStr = UrlHelper.getLinkUrl("URL_TYPE_JOIN")
        val title = activity.getString(R.string.login_sign_up)
        activity.startActivity(IntentFactory.createWebViewIntentWithKind(activity, "URL_TYPE_JOIN", title, urlStr))
    }
}
