/*
 * Checks the LoginActivity form and, when both fields hold text, starts the login call in the view
 * model's scope.
 */
package app.ui.callbacks

import app.coroutines.LoginErrorHandler
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel

class LoginSubmitCallback(private val activity: LoginActivity) : Function0<Unit> {
    /** Reports a missing id or password, otherwise starts the login request. */
    override fun invoke() {
        val viewModel = activity.viewModel
        
        val userId = activity.binding.inputEmail.text
        val userPw = activity.binding.inputPassword.text

        // An empty id sets the state to Idle, and a filled id with an empty password sets it to
        // Loading; neither branch sends a request.
        if (userId.isEmpty()) {
            viewModel.mutableLoginState.value = LoginViewModel.LoginState.Idle
        } else if (userPw.isEmpty()) {
            viewModel.mutableLoginState.value = LoginViewModel.LoginState.Loading
        } else {
            val errorHandler = LoginErrorHandler(viewModel)
            val payload = LoginAction(viewModel, userId, userPw)
            
            val apiTag = "API_TAG_LOGIN"
            // launchApiCall is resolved inside with(viewModel), so it runs with the view model as
            // receiver; the call is tagged API_TAG_LOGIN and failures go to LoginErrorHandler.
            with(viewModel) { GeometryUtils.getViewModelScope(viewModel).launchApiCall(
                tag = apiTag,
                errorHandler = errorHandler,
                block = { payload() }
            ) }
        }
    }
}
