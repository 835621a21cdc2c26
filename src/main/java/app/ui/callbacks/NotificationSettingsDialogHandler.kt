/*
 * Handles a dialog result on WebViewActivity: a positive answer opens the system notification
 * settings for this app through the activity's notificationLauncher, and every other outcome
 * closes the activity.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class NotificationSettingsDialogHandler(private val activity: WebViewActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33+ uses the typed getParcelable, while older versions use the deprecated untyped
        // call plus a safe cast, which turns a value of another type into null.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        }
        // A null result falls into the else branch, so a missing result also finishes the
        // activity.
        when (result) {
            NormalDialogResult2.NormalDialogPositiveResult -> {
                // API 26+ has a per-app notification settings screen keyed by package name; older
                // versions fall back to the app details screen addressed by a package URI.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            activity.packageName,
                        )
                    }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null,)
                    }
                }
                activity.notificationLauncher.launch(intent)
            }
            else -> activity.finish()
        }
    }
}
