/*
 * Splash dialog callback that, on a positive result, opens the app's store page with a view intent
 * and then finishes the splash activity. Any other result does nothing.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashPlayStoreRedirect(private val activity: SplashActivity) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val result: NormalDialogResult2? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p2.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
            } else {
                @Suppress("DEPRECATION")
                p2.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
            }
        val isConfirm = result == NormalDialogResult2.NormalDialogPositiveResult
        if (isConfirm) {
            val url = "https://play.google.com/store/apps/details?id=com.ralrovel.eduzoneviewer"
            val uri = Uri.parse(url)
            // The action string is the value of Intent.ACTION_VIEW, so the system chooses an app
            // that can show this URI. If no app can, startActivity throws before finish is
            // reached.
            val intent = Intent("android.intent.action.VIEW", uri)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
