/*
 * Signs in with a username, password and the device's app ID, then saves the returned tokens in
 * Hawk. It reports Success on mutableLoginState only for response code 200.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.data.LoginRepository
import app.data.RequestLogin
import app.response.LoginRequest
import app.response.ResLogin
import com.orhanobut.hawk.Hawk
import timber.log.Timber

/**
 * 로그인 API 호출.
 */
class LoginAction(
    private val loginViewModel: LoginViewModel,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() {
        val appId = LoginRepository.getAppId()
        val resultLogin = loginViewModel.repository.cache.execute(
            RequestLogin(
                loginViewModel.repository,
                LoginRequest(id = username, pw = password, deviceId = appId)
            )::invoke
        ) as ResLogin

        Timber.d("newbie resLogin=${resultLogin.responseCode}")
        val tempAccessToken = resultLogin.accessToken
        // The tokens are stored before the response code is checked, so a non-200 response's
        // tokens also replace the saved ones.
        if (Hawk.isBuilt()) {
            Hawk.put("PREF_ACCESS_TOKEN", tempAccessToken)
        }
        val tempRefreshToken = resultLogin.refreshToken
        if (Hawk.isBuilt()) {
            Hawk.put("PREF_REFRESH_TOKEN", tempRefreshToken)
        }

        // A null code yields null, and any code other than 200 sets no state at all, so observers
        // get nothing on failure.
        when (resultLogin.responseCode?.toInt()) {
            200 -> {
                loginViewModel.mutableLoginState.value =
                    LoginViewModel.LoginState.Success(loginResult = resultLogin)
            }
        }
    }
}
