/*
 * Fragment result listener that reads the permission dialog's DialogResult from the bundle and
 * passes it to NewMainActivity.onMarketingState with the activity, ignoring the request key.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.DialogResult
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Permission dialog result -> onMarketingState(result)
 */
class NewMainPermissionDialogHandler(private val activity: NewMainActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed lookup, and earlier versions use the deprecated lookup
        // plus a safe cast, so an absent or mismatched entry becomes null.
        @Suppress("DEPRECATION")
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_PERMISSION_DIALOG_RESULT", DialogResult::class.java) else bundle.getParcelable<Parcelable>("EXTRA_PERMISSION_DIALOG_RESULT") as? DialogResult).let { result -> NewMainActivity.onMarketingState(activity, result) }
    }
}
