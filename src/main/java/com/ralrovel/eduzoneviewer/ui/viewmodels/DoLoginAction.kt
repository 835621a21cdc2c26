/*
 * Signs in with the device's app ID alone and stores the returned access and refresh tokens in
 * Hawk. It then re-posts onelinkData to onelinkLiveData so observers go on with the link data.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.data.LoginRepository
import app.data.TokenLoginCoroutine
import app.response.ReqTokenLogin
import app.response.ResTokenLogin
import com.orhanobut.hawk.Hawk

/**
 * 토큰 기반 로그인.
 */
class DoLoginAction(
    private val schemeViewModel: SchemeViewModel
) {
    suspend operator fun invoke() {
        val appId      = LoginRepository.getAppId()
        val request    = ReqTokenLogin(deviceId = appId)
        val resultTokenLogin: ResTokenLogin =
            schemeViewModel.session.cache.execute(
                TokenLoginCoroutine(schemeViewModel.session, request)::invoke
            ) as ResTokenLogin

        // While Hawk is not built, both puts are skipped and the tokens are not saved, but
        // onelinkLiveData is still posted.
        if (Hawk.isBuilt()) {
            Hawk.put("PREF_ACCESS_TOKEN", resultTokenLogin.tokenInfo.accessToken)
        }
        if (Hawk.isBuilt()) {
            Hawk.put("PREF_REFRESH_TOKEN", resultTokenLogin.tokenInfo.refreshToken)
        }

        schemeViewModel.onelinkLiveData.value = schemeViewModel.onelinkData
    }
}
