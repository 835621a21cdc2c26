/*
 * Reacts to each login state from the login screen's view model. On success it clears the stored
 * countdown flag and launches the follow-up user-info call in the view model's scope. The idle and
 * loading states each show a hint toast, and every other state is ignored.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.common.ToastHelper
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.UserInfoAction
import com.orhanobut.hawk.Hawk

/**
 * 로그인 결과를 처리하는 콜백.
 *
 *   - LoginState.Success → 카운트다운 설정을 지우고 로그인 결과로 후속 API 호출.
 *   - Idle               → 이메일 입력 안내 Toast 출력.
 *   - Loading            → 비밀번호 입력 안내 Toast 출력.
 */
internal class LoginEventHandler(
    private val activity: LoginActivity
) : (LoginViewModel.LoginState) -> Unit {

    override fun invoke(state: LoginViewModel.LoginState) {
        when (state) {
            is LoginViewModel.LoginState.Success -> {
                // The countdown flag is cleared only on success; the Idle and Loading branches
                // leave it in place.
                Hawk.delete("PREF_LOGIN_ENABLE_COUNTDOWN")
                val model = activity.viewModel
                // launchApiCall is resolved with the view model as receiver, which is why the call
                // sits inside with(model). The action receives the login result carried by
                // Success.
                with(model) { model.viewModelScope.launchApiCall(
                    block = { UserInfoAction(model, state.loginResult)() }
                ) }
            }
            LoginViewModel.LoginState.Idle -> {
                ToastHelper.show(activity, 0, activity.getString(R.string.login_hint_input_email))
            }
            LoginViewModel.LoginState.Loading -> {
                ToastHelper.show(activity, 0, activity.getString(R.string.login_input_pwd))
            }
            else -> {
                // no-op
            }
        }
    }
}
