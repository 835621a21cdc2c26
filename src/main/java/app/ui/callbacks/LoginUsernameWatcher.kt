package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

/** 아이디 입력 변화에 따라 로그인 버튼 활성화 여부를 다시 평가한다. */
class LoginUsernameWatcher(private val activity: LoginActivity) : (CharSequence?) -> Unit {
    /**
     * The button is enabled only when both fields are non-empty. A null username counts as empty.
     */
    override fun invoke(sequence: CharSequence?) {
        activity.viewModel.mutableLoading.value =
            !sequence.isNullOrEmpty() && activity.binding.inputPassword.text.isNotEmpty()
    }
}
