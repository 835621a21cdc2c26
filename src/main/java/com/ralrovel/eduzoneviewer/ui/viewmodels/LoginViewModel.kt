/*
 * Declares the login screen's event streams and the sealed types sent on them. Each internal
 * mutable field is the same object as the public field beside it, so values posted through the
 * internal one reach observers of the public one. No method in this class posts anything.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.AuthPrefs
import app.data.LoginRepository
import app.response.ErrorBodyResponse
import app.response.MineResponse
import app.response.ResLogin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(val repository: LoginRepository,
                                         private val accountStore: AuthPrefs
) : BaseViewModel() {
    internal val mutableLoginState = SingleEventLiveData<LoginState>()
    val loginState: SingleEventLiveData<LoginState> = mutableLoginState
    internal val mutableLoginFailure = SingleEventLiveData<LoginFailure>()
    val loginFailure: SingleEventLiveData<LoginFailure> = mutableLoginFailure
    internal val mutableUserInfoState = SingleEventLiveData<UserInfoState>()
    val userInfoState: SingleEventLiveData<UserInfoState> = mutableUserInfoState
    internal val mutableLoading = SingleEventLiveData<Boolean>()
    val loading: SingleEventLiveData<Boolean> = mutableLoading
    internal val mutableTimestamp = SingleEventLiveData<Long>()
    val timestamp: SingleEventLiveData<Long> = mutableTimestamp

    /**
     * Success carries the login response; Idle and Loading carry nothing.
     */
    sealed class LoginState {
        object Idle : LoginState()
        object Loading : LoginState()
        data class Success(val loginResult: ResLogin) : LoginState()
    }

    /**
     * ResponseMessageFailure holds a plain message string. The other three wrap the same
     * ErrorBodyResponse type and differ only by variant.
     */
    sealed class LoginFailure {
        data class ResponseMessageFailure(val responseMessage: String) : LoginFailure()
        data class MessageFailure(val errorResult: ErrorBodyResponse): LoginFailure()
        data class WebviewFailure(val errorResult: ErrorBodyResponse): LoginFailure()
        data class DialogFailure(val errorResult: ErrorBodyResponse): LoginFailure()
    }

    /**
     * Both variants carry the user info response; only success also carries the login result.
     */
    sealed class UserInfoState {
        data class UserInfoSuccess(val loginResult: ResLogin, val userInfoResult: MineResponse) :
            UserInfoState()

        data class UserInfoFailure(val userInfoResult: MineResponse) :
            UserInfoState()
    }
}
