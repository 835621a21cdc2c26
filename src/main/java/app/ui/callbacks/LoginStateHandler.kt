/*
 * Maps each LoginFailure case from LoginViewModel to UI on LoginActivity. Message failures set the
 * inline error text. Code 423 also starts a five-minute lockout countdown whose start time is
 * stored in Hawk under PREF_LOGIN_ENABLE_COUNTDOWN, and code 401 deletes that stored time. Dialog
 * and response-message failures show dialogs, and web view failures open a web view only when both
 * a title and a URL are present.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.common.IntentFactory
import app.common.asDialogManager
import app.common.showDialog
import app.common.showNormalDialog
import app.common.showTitleDialog
import app.coroutines.LoginCountdown
import app.dialog.LoginAlertDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit

class LoginStateHandler(private val activity: LoginActivity) :
    (LoginViewModel.LoginFailure) -> Unit {
    override fun invoke(state: LoginViewModel.LoginFailure): Unit = with(activity) {
        when (state) {
            is LoginViewModel.LoginFailure.MessageFailure -> {
                // Codes other than 401 and 423 leave invalidMessage's current text unchanged but
                // still make it visible below.
                when (state.errorResult.responseCode) {
                    "401" -> {
                        run {
                            val errorText = getString(R.string.login_wrong_login)
                            binding.invalidMessage.text = errorText
                            // Deleting the stored lock start means the next 423 records a fresh
                            // start time instead of reusing an old one.
                            Hawk.delete("PREF_LOGIN_ENABLE_COUNTDOWN")
                        }
                    }
                    "423" -> {
                        binding.invalidMessage.text =
                            getString(R.string.login_wrong_5times_login, "05:00")
                        // keep the first lock time so the countdown is not restarted
                        if (Hawk.get("PREF_LOGIN_ENABLE_COUNTDOWN", 0L) == 0L) {
                            Hawk.put("PREF_LOGIN_ENABLE_COUNTDOWN", System.currentTimeMillis())
                        }
                        // The stored start is read back, so a repeated 423 uses the first lock
                        // time; for example, a start stored at t ms gives end = t + 300000.
                        Hawk.get("PREF_LOGIN_ENABLE_COUNTDOWN", 0L).also { start ->
                            val end = start + TimeUnit.MINUTES.toMillis(5)
                            // The countdown runs in viewModelScope and receives the computed end
                            // time and the view model.
                            viewModel.viewModelScope.launch { LoginCountdown(end, viewModel).run() }
                            // Loading is switched off here only on the 423 path.
                            viewModel.mutableLoading.value = false
                        }
                    }
                }
                binding.invalidMessage.visibility = View.VISIBLE
            }

            is LoginViewModel.LoginFailure.DialogFailure -> {
                showDialog(asDialogManager(),
                    LoginAlertDialog().apply {
                        // These arguments make LoginAlertDialog non-cancelable and pass it request
                        // tag ALERT_DIALOG_TAG and type 0.
                        arguments = bundleOf("REQUEST_TAG" to "ALERT_DIALOG_TAG", "IS_CANCELABLE" to false, "TYPE" to 0)
                    },
                    "LoginAlertDialog"
                )
            }

            is LoginViewModel.LoginFailure.ResponseMessageFailure -> {
                if (state.responseMessage.contains("\n")) {
                    // As with user-info failures, only the first two lines become the title and
                    // the body.
                    val parts = state.responseMessage.split("\n")
                    showTitleDialog(asDialogManager(), "LOGIN_RESULT_CODE_TITLE", parts[0], parts[1])
                } else {
                    showNormalDialog(asDialogManager(), "LOGIN_RESULT_CODE_NORMAL", state.responseMessage)
                }
            }

            is LoginViewModel.LoginFailure.WebviewFailure -> {
                val title = state.errorResult.title
                val url = state.errorResult.goUrl
                // If either the title or the URL is null or empty, nothing happens.
                if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
                    startActivity(IntentFactory.createWebViewIntentWithKind(this, "URL_TYPE_NONE", title, url))
                }
            }
        }
    }
}
