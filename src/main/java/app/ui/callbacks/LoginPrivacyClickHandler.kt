/*
 * Click callback for the login screen that looks up the link registered under URL_TYPE_PRIVATE,
 * takes the localized personal information string as the title, and starts the web view intent
 * that IntentFactory builds from them.
 */
package app.ui.callbacks

import app.common.IntentFactory
import app.common.UrlHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

/**
 * Opens the personal information policy page in a web view.
 */
class LoginPrivacyClickHandler(private val activity: LoginActivity) : (() -> Unit) {
    override fun invoke() {
        val urlStr = UrlHelper.getLinkUrl("URL_TYPE_PRIVATE")
        val title = activity.getString(R.string.setting_personal_information)
        activity.startActivity(IntentFactory.createWebViewIntentWithKind(activity, "URL_TYPE_PRIVATE", title, urlStr))
    }
}
