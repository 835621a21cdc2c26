/*
 * Turns a failed login call into a typed login failure on the view model and tells the caller
 * whether the error was consumed. Only an HttpExceptionWithBody with a non-empty body is parsed
 * with Gson into ErrorBodyResponse. Its response code picks the failure variant, and any other
 * exception is reported back as unhandled.
 */
package app.coroutines

import app.response.ErrorBodyResponse
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.google.gson.Gson

class LoginErrorHandler(private val vm: LoginViewModel) : (Throwable) -> Boolean {
    // Maps the server's error body to a login failure; returns whether it was handled.
    override fun invoke(exception: Throwable): Boolean {
        var isHandled = false
        if (exception is HttpExceptionWithBody) {
            val errorBody = exception.body
            if(!errorBody.isNullOrEmpty()) {
                val response = Gson().fromJson(errorBody, ErrorBodyResponse::class.java)
                val responseCode = response.responseCode
                // A parsed body without a response code leaves isHandled false.
                if(responseCode != null) {
                    isHandled = true
                    when(responseCode.toInt()) {
                        1000, 1060, 9998, 9999 -> vm.mutableLoginFailure.value =
                            LoginViewModel.LoginFailure.WebviewFailure(response)
                        401, 423 -> vm.mutableLoginFailure.value =
                            LoginViewModel.LoginFailure.MessageFailure(response)
                        403 -> vm.mutableLoginFailure.value =
                            LoginViewModel.LoginFailure.DialogFailure(response)
                        500 -> vm.mutableLoginFailure.value =
                            LoginViewModel.LoginFailure.ResponseMessageFailure(response.responseMessage!!)
                        else -> isHandled = false
                    }
                }
            }
        }
        return isHandled
    }
}
