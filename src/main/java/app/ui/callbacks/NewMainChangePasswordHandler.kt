/*
 * Fragment result listener that reads the change password dialog's RightNowResult from the bundle
 * and forwards it to NewMainActivity.onPasswordStatus together with the activity, ignoring the
 * request key.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.RightNowResult
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Change password dialog result -> onPasswordStatus(result)
 */
class NewMainChangePasswordHandler(private val activity: NewMainActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed lookup, and older versions use the deprecated lookup with
        // a safe cast, so a missing or wrongly typed entry passes null on.
        @Suppress("DEPRECATION")
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_CHANGE_PASSWORD_DIALOG_RESULT", RightNowResult::class.java) else bundle.getParcelable<Parcelable>("EXTRA_CHANGE_PASSWORD_DIALOG_RESULT") as? RightNowResult).let { result -> NewMainActivity.onPasswordStatus(activity, result) }
    }
}
