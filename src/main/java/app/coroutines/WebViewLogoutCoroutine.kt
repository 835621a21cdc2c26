/*
 * Sends a logout request with the navigator's push key, then clears the stored auth preferences.
 */
package app.coroutines

import app.data.AuthPrefs
import app.response.LogoutRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel

suspend fun BaseWebViewViewModel.doLogout() {
    val key = navigator.pushKey
    navigator.requestLogout(LogoutRequest(key))
    AuthPrefs.clearPreferences()
}
