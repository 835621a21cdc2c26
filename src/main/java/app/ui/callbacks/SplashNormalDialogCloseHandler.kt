/*
 * Fragment result listener for the splash screen that reads a NormalDialogResult2 from
 * EXTRA_NORMAL_DIALOG_RESULT, using a typed or deprecated lookup depending on the API level, and
 * finishes SplashActivity on a positive result.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

/**
 * Normal dialog close -> finish() activity if positive result.
 */
class SplashNormalDialogCloseHandler(private val activity: SplashActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        val result: NormalDialogResult2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java) else bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        // A null result, from a missing or mistyped entry, or any other result leaves the splash
        // activity open.
        if (result == NormalDialogResult2.NormalDialogPositiveResult) {
            activity.finish()
        }
    }
}
