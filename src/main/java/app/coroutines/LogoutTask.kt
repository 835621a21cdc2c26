/*
 * Logs the user out on the server with the saved push key, then clears the stored auth
 * preferences.
 */
package app.coroutines

import app.response.LogoutRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

suspend fun logoutTask(vm: WebViewViewModel) {

    val pushKey = vm.userRepository.pushKey
    vm.isLoggingOut = true

    vm.userRepository.requestLogout(LogoutRequest(pushKey))
    vm.authPrefs.clearPreferences()
}
