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
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository,
                                         private val accountStore: AuthPrefs
) : BaseViewModel() {
    /**
     * Each public property refers to the same object as its private holder, and its declared type
     * is unchanged.
     */
    private val mutableLoginState = SingleEventLiveData<LoginState>()
    val loginState: SingleEventLiveData<LoginState> = mutableLoginState
    private val mutableLoginFailure = SingleEventLiveData<LoginFailure>()
    val loginFailure: SingleEventLiveData<LoginFailure> = mutableLoginFailure
    private val mutableUserInfoState = SingleEventLiveData<UserInfoState>()
    val userInfoState: SingleEventLiveData<UserInfoState> = mutableUserInfoState
    private val mutableLoading = SingleEventLiveData<Boolean>()
    val loading: SingleEventLiveData<Boolean> = mutableLoading
    private val mutableTimestamp = SingleEventLiveData<Long>()
    val timestamp: SingleEventLiveData<Long> = mutableTimestamp

    sealed class LoginState {
        object Idle : LoginState()
        object Loading : LoginState()
        data class Success(val loginResult: ResLogin) : LoginState()
    }

    /**
     * Failure carries only a message string. The other three carry the parsed error body and
     * differ only by type.
     */
    sealed class LoginFailure {
        data class Failure(val responseMessage: String) : LoginFailure()
        data class FailureMessage(val errorResult: ErrorBodyResponse): LoginFailure()
        data class FailureGoToWebview(val errorResult: ErrorBodyResponse): LoginFailure()
        data class FailureDialog(val errorResult: ErrorBodyResponse): LoginFailure()
    }

    sealed class UserInfoState {
        data class Success(val loginResult: ResLogin, val userInfoResult: MineResponse) :
            UserInfoState()

        /**
         * Failure carries the user info response without the login result.
         */
        data class Failure(val userInfoResult: MineResponse) :
            UserInfoState()
    }
}
