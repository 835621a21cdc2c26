/*
 * Reacts to the result of loading user info after login on LoginActivity. On success it keeps only
 * the after-actions whose response codes are in a fixed set. It then either opens NewMainActivity
 * with them or returns them, or a web view URL and title, as the activity result, and finishes
 * LoginActivity in both branches. On failure it shows the server message in a dialog, split into
 * title and body when the message has a line break. Any other state does nothing.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.common.asDialogManager
import app.common.showNormalDialog
import app.common.showTitleDialog
import app.response.ResLogin
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel

class LoginResultHandler(private val activity: LoginActivity) : (LoginViewModel.UserInfoState) -> Unit {
    override fun invoke(state: LoginViewModel.UserInfoState): Unit = with(activity) {
        if (state is LoginViewModel.UserInfoState.UserInfoSuccess) {
            val afterActionList = arrayListOf<ResLogin.AfterAction>()

            // A null afterActions list leaves the list empty, and actions with any code outside
            // the six listed are dropped; for example, an action with code 1070 is not forwarded.
            state.loginResult.afterActions?.forEach { action ->
                when (action.responseCode) {
                    "1010",
                    "1020",
                    "1030",
                    "1040",
                    "1050",
                    "1060" -> {
                        afterActionList.add(action)
                    }
                }
            }

            // goHome, webViewUrl and webViewTitle are read from LoginActivity through the with
            // receiver.
            if (goHome) {
                startActivity(Intent(this, NewMainActivity::class.java).apply {
                    putParcelableArrayListExtra("EXTRA_AFTER_ACTION", afterActionList)
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing NewMainActivity
                    // in the task instead of stacking another copy on top.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
                finish()
            } else {
                setResult(Activity.RESULT_OK,
                    if (webViewUrl.isNotEmpty()) {
                        Intent().apply {
                            putExtra("EXTRA_WEBVIEW_URL", webViewUrl)
                            putExtra("EXTRA_WEBVIEW_TITLE", webViewTitle)
                        }
                    } else {
                        Intent().apply {
                            putParcelableArrayListExtra("EXTRA_AFTER_ACTION", afterActionList)
                        }
                    })
                finish()
            }
        } else if (state is LoginViewModel.UserInfoState.UserInfoFailure) {
                if (state.userInfoResult.responseMessage.contains("\n")) {
                    // Only the first two lines are used, so text after a second line break is
                    // dropped; for example, "A\nB\nC" shows title A and body B.
                    val parts = state.userInfoResult.responseMessage.split("\n")
                    showTitleDialog(asDialogManager(), "LOGIN_RESULT_CODE_TITLE", parts[0], parts[1])
                } else {
                    showNormalDialog(asDialogManager(), "LOGIN_RESULT_CODE_NORMAL", state.userInfoResult.responseMessage)
                }
        }
    }
}
