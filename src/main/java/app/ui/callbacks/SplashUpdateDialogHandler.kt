/*
 * Handles the splash update dialog and then picks the next splash step. A confirm result opens the
 * store page, and any other result, including null, reports a dismissed update to the view model.
 * Afterwards the view model decides between going to main and marking the notice dismissed.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.UpdateDialogResult
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashUpdateDialogHandler(private val activity: SplashActivity) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val result: UpdateDialogResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p2.getParcelable("EXTRA_UPDATE_DIALOG_RESULT", UpdateDialogResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                p2.getParcelable<Parcelable>("EXTRA_UPDATE_DIALOG_RESULT") as? UpdateDialogResult
            }
        if (result == UpdateDialogResult.UpdateDialogResultConfirm) {
            val url = "https://play.google.com/store/apps/details?id=com.ralrovel.eduzoneviewer"
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW", uri)
            activity.startActivity(intent)
        } else {
            SplashActivity.getViewModel(activity).onUpdateDismissed()
        }
        // This check runs after either branch above, including right after the store has been
        // launched.
        if (SplashActivity.getViewModel(activity).shouldShowNotice()) {
            SplashActivity.goToMain(activity)
        } else {
            SplashActivity.getViewModel(activity).onNoticeDismissed()
        }
    }
}
