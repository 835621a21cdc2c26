/*
 * Fetches the signed-in user's info, tags Crashlytics with its user ID, and stores it in Hawk
 * along with a new-login flag. It then posts success, carrying the earlier login result, or
 * failure on mutableUserInfoState.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.data.RequestMine
import app.response.MineResponse
import app.response.ResLogin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk

/**
 * 사용자 정보 조회 후 저장하고 결과 상태 전달.
 */
class UserInfoAction(
    private val loginViewModel: LoginViewModel,
    private val loginResult: ResLogin
) {
    suspend operator fun invoke() {
        val resultMine =
            loginViewModel.repository.cache.execute(RequestMine(loginViewModel.repository)::invoke) as MineResponse
        // A null memberInfo or userId turns into the string "null" here.
        FirebaseCrashlytics.getInstance().setUserId(
            resultMine.memberInfo?.userId.toString()
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "UserId", resultMine.memberInfo?.userId.toString()
        )
        // These run before the code check and without Hawk.isBuilt, so a failed response is stored
        // too.
        Hawk.put("PREF_MINE", resultMine)
        Hawk.put("PREF_NEW_LOGIN", true)

        if (resultMine.responseCode == "200") {
            loginViewModel.mutableUserInfoState.value = LoginViewModel.UserInfoState.UserInfoSuccess(
                loginResult = loginResult,
                userInfoResult = resultMine
            )
        } else {
            loginViewModel.mutableUserInfoState.value = LoginViewModel.UserInfoState.UserInfoFailure(
                userInfoResult = resultMine
            )
        }
    }
}
