/*
 * Refreshes the access token through the settings store cache. Only the string code "200" stores
 * the new token and fires networkLiveData. Any other code returns silently.
 */
package app.coroutines

import app.data.RefreshTokenCoroutine
import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel

suspend fun refreshTokenTask(splashViewModel: SplashViewModel) {
    val response = splashViewModel.settingsStore.cache.execute(RefreshTokenCoroutine(splashViewModel.settingsStore)::invoke)
    val checkResponse = response.responseCode

    if (checkResponse == "200") {
        splashViewModel.preferenceStore.putAccessToken(response.accessToken)
        splashViewModel.networkLiveData.value = Unit
    }
}
