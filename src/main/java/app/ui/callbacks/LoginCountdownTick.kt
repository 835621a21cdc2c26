/*
 * Updates the lockout message with the remaining time on each countdown tick. At zero it also
 * deletes the stored countdown key, sets loading to true and hides the message.
 */
package app.ui.callbacks

import android.view.View

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.orhanobut.hawk.Hawk

class LoginCountdownTick(private val activity: LoginActivity) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        // Example: 125000 ms gives 2 minutes and 5 seconds, shown as 02:05.
        val minutes: Long = millisUntilFinished / 1000 / 60
        val seconds: Long = millisUntilFinished / 1000 % 60

        activity.binding.invalidMessage.text =
            activity.getString(
                R.string.login_wrong_5times_login,
                String.format("%02d:%02d", minutes, seconds),
            )

        // Only an exact zero ends the lockout, and the text is still set to 00:00 before the
        // message is hidden.
        if (millisUntilFinished == 0L) {
            Hawk.delete("PREF_LOGIN_ENABLE_COUNTDOWN")
            activity.viewModel.mutableLoading.value = true
            activity.binding.invalidMessage.visibility = View.GONE
        }
    }
}
