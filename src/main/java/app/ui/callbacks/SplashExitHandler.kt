/*
 * Splash dialog callback that closes the splash activity when the dialog reports
 * NormalDialogPositiveResult.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashExitHandler(private val activity: SplashActivity) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val result: NormalDialogResult2? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p2.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
            } else {
                @Suppress("DEPRECATION")
                p2.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
            }
        // A missing bundle entry or a parcel of another type gives null here, which never equals
        // the positive result, so the activity stays open.
        val isConfirm = result == NormalDialogResult2.NormalDialogPositiveResult
        if (isConfirm) {
            activity.finish()
        }
    }
}
