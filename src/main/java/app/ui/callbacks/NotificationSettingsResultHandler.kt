/*
 * Handles the result of a notification-settings dialog in the web view screen. The dialog result
 * is read from the bundle. A positive answer opens the system settings screen for this package
 * through the activity's launcher, and any other outcome, including a missing result, finishes the
 * activity.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity
import app.dialog.NormalDialogResult2

/**
 * 알림 설정 NotificationSettingsResultHandler
 */
class NotificationSettingsResultHandler(private val activity: NewWebViewActivity)
    : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // From API 33 the typed getParcelable is used. Older versions use the deprecated call with
        // a safe cast, which yields null when the value is absent or has another type.
        val parcelResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        }
        // A null result falls into the else branch, so it also closes the activity.
        when (parcelResult) {
            NormalDialogResult2.NormalDialogPositiveResult -> {
                // From API 26 this opens the app's own notification settings. Earlier versions
                // open the app details page, addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                }.also { activity.launcher.launch(it) }
            }
            else -> activity.finish()
        }
    }
}
