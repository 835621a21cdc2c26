/*
 * Runs after the marketing consent choice. When marketing was turned on it shows a long toast
 * confirming agreement. Then, if the app's notifications are disabled at system level, it opens a
 * settings screen where the user can enable them.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.common.ToastHelper
import app.util.getTodayDisplayDate
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NotificationPermissionAction(private val activity: NewMainActivity) : (Boolean) -> Unit {
    override fun invoke(isMarketingOn: Boolean) {
        if (isMarketingOn) {
            // The message is filled from today's display date and two fixed strings.
            val message = activity.getString(R.string.marketing_agree_toast_message, getTodayDisplayDate(), activity.getString(R.string.complete), activity.getString(R.string.alert_event_push_no))
            ToastHelper.Toaster.show(
                activity,
                Toast.LENGTH_LONG,
                message
            )
        }

        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            val intent: Intent
            // From API 26 the app's own notification settings page is opened by package name;
            // older versions get the general app details page, addressed by a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
            } else {
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                }
            }
            activity.startActivity(intent)
        }
    }
}
