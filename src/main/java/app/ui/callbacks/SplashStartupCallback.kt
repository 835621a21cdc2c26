/*
 * Decides how the splash screen continues: with notifications on, it refreshes a stored token or
 * proceeds; with them off, it may first ask for the notification permission.
 */
package app.ui.callbacks

import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import app.coroutines.refreshTokenTask
import app.coroutines.SplashRefreshErrorHandler
import app.common.NotificationPermissions
import app.core.GeometryUtils
import app.data.AuthPrefs
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashStartupCallback(private val activity: SplashActivity) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            val accessToken = AuthPrefs.getAccessToken()
            // A non-empty access token starts the refresh task with SplashRefreshErrorHandler; on
            // this path the method itself does not call proceed.
            if (accessToken.length > 0) {
                val viewModel = activity.viewModel
                with(viewModel) { GeometryUtils.getViewModelScope(viewModel).launchApiCall(
                    errorHandler = SplashRefreshErrorHandler(viewModel),
                    block = { refreshTokenTask(viewModel) }
                ) }
            } else {
                activity.proceed()
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            val proceedCallback = SplashProceedCallback(activity)
            if (NotificationPermissions.hasDeniedPermission(activity)) {
                // After the request, this method neither proceeds nor refreshes; the result
                // reaches the activity with request code 1010.
                ActivityCompat.requestPermissions(activity, NotificationPermissions.permissions, 1010)
            } else {
                proceedCallback.invoke()
            }
        } else {
            activity.proceed()
        }
    }
}
