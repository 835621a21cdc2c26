/*
 * Reads whether notifications are allowed for the app, each time it is asked.
 */
package app.permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (system setting and permission). */
class NotificationPermissionChecker(private val context: Context) {
    /**
     * Asks NotificationManagerCompat on every call, so a change in settings shows up at once.
     */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Another name for areNotificationsEnabled.
     */
    fun isEnabled(): Boolean = areNotificationsEnabled()
}
