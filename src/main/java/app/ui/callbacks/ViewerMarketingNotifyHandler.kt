/*
 * Reacts to a marketing consent result on ViewerActivity. When consent is true, it shows a toast
 * built from the current time and two status strings. In every case it then checks whether the
 * app's notifications are enabled and opens a system settings screen if they are not.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.common.ToastHelper.Toaster
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Marketing consent result -> toast, then opens the notification settings if notifications are disabled.
 */
class ViewerMarketingNotifyHandler(private val activity: ViewerActivity) : (Boolean) -> Unit {
    override fun invoke(isMarketing: Boolean) {
        if (isMarketing) {
            val time = DpUtils.currentTimeText()
            val status = activity.getString(R.string.complete)
            val setStatus = activity.getString(R.string.alert_event_push_no)
            // The format string takes three arguments in this order: time, completion status and
            // setting status.
            val message = activity.getString(R.string.marketing_agree_toast_message, time, status, setStatus)
            Toaster.show(activity, 1, message)
        }
        val permissionChecker = NotificationManagerCompat.from(activity)
        if (!permissionChecker.areNotificationsEnabled()) {
            // Android 8.0 and later open the app's notification settings directly, and earlier
            // versions fall back to the app details page, addressed by a package URI.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())
                }
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.getPackageName(), null)
                }
            }
            activity.startActivity(intent)
        }
    }
}
