/*
 * Sends the stored access token and the one carried in the view model's onelinkData in one compare
 * request, then posts the server's compareResult to loadingLiveData.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.data.AuthPrefs
import app.data.RequestCompareToken
import app.response.CompareTokenRequest
import app.response.ResCompareToken
import timber.log.Timber

/**
 * 저장된 액세스 토큰과 새 토큰 비교.
 */
class CompareAccessTokenAction(
    private val schemeViewModel: SchemeViewModel
) {
    suspend operator fun invoke() {
        val oldAccessToken  = AuthPrefs.getAccessToken()
        // onelinkData must already hold the new token when invoke runs.
        val newAccessToken  = schemeViewModel.onelinkData.access

        // If execute returns any other type, this cast throws ClassCastException and
        // loadingLiveData stays unchanged.
        val resultCompareToken: ResCompareToken = schemeViewModel.repository.cache.execute(
            RequestCompareToken(
                schemeViewModel.repository,
                CompareTokenRequest(
                    accessToken = oldAccessToken,
                    newAccessToken = newAccessToken,
                )
            )::invoke
        ) as ResCompareToken

        Timber.d("newbie compareAccessToken res = $resultCompareToken")
        schemeViewModel.loadingLiveData.value = resultCompareToken.compareResult
    }
}
