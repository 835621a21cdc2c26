/*
 * Handles a dialog's fragment result on the splash screen and decides which notification
 * permission dialog comes next. It reads a NormalDialogResult2 from the bundle. A positive result
 * with notifications enabled shows settings 0, 1 and 2 turned on, with result 3. A positive result
 * without notifications goes to main. Any other value, including a missing one, shows setting 2
 * turned off, with result 2.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity
import app.dialog.NormalDialogResult2
import exam.model.NotificationSetData

internal class SplashResultHandler(
    private val activity: SplashActivity,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        // The typed getParcelable exists only from API 33; older versions use the untyped call,
        // where a value of another type becomes null through the safe cast.
        val dialogResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        }
        when (dialogResult) {
            NormalDialogResult2.NormalDialogPositiveResult -> {
                val checker = NotificationManagerCompat.from(activity)
                if (checker.areNotificationsEnabled()) {
                    val pushPermissions = mutableListOf(
                        NotificationSetData(0, true),
                        NotificationSetData(1, true),
                        NotificationSetData(2, true),
                    )
                    SplashActivity.permissionDialogOf(activity).showPermissions(
                        permissions = pushPermissions,
                        result = 3,
                    )
                } else {
                    activity.goToMain()
                }
            }

            else -> {
                // A null result also lands here, because only the positive object is matched
                // above.
                val pushPermissions = mutableListOf(
                    NotificationSetData(2, false),
                )
                SplashActivity.permissionDialogOf(activity).showPermissions(
                    permissions = pushPermissions,
                    result = 2,
                )
            }
        }
    }
}
