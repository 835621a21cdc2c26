/*
 * Writes true under the PREF_NEW_LOGIN key in Hawk storage on every call, replacing any earlier
 * value.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import com.orhanobut.hawk.Hawk

/**
 * Stores PREF_NEW_LOGIN = true.
 */
class WebViewNewLoginFlagSetter(
    private val activity: WebViewActivity
) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        Hawk.put("PREF_NEW_LOGIN", true)
    }
}
