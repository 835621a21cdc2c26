/*
 * Opens the terms page in a web view and uses the agreement URL type both to look up the link and
 * as the intent's kind.
 */
package app.ui.callbacks

import app.common.IntentFactory
import app.common.UrlHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

class LoginTermsCallback(private val activity: LoginActivity) : Function0<Unit> {
    override fun invoke() {
        val url = UrlHelper.getLinkUrl("URL_TYPE_AGREEMENT")
        val title = activity.getString(R.string.setting_terms_condition)
        val type = "URL_TYPE_AGREEMENT"
        activity.startActivity(IntentFactory.createWebViewIntentWithKind(activity, type, title, url))
    }
}
