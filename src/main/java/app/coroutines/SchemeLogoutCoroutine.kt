/*
 * Sends a logout request with the session's push key, clears stored auth preferences, then signals
 * errorLiveData.
 */
package app.coroutines

import app.data.AuthPrefs
import app.response.LogoutRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel

suspend fun SchemeViewModel.doLogout() {
    val key = session.pushKey
    session.requestLogout(LogoutRequest(key))
    AuthPrefs.clearPreferences()
    errorLiveData.setValue(Unit)
}
