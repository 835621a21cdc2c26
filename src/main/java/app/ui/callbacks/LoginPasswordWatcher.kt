package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

/** 패스워드 입력 변화에 따라 로그인 버튼 활성화 여부를 다시 평가한다. */
class LoginPasswordWatcher(private val activity: LoginActivity) : (CharSequence?) -> Unit {
    /**
     * This mirrors LoginUsernameWatcher. Both fields must be non-empty to enable login.
     */
    override fun invoke(sequence: CharSequence?) {
        activity.viewModel.mutableLoading.value =
            !sequence.isNullOrEmpty() && activity.binding.inputEmail.text.isNotEmpty()
    }
}
