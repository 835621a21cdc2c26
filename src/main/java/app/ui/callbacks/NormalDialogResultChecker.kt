/*
 * Fragment result listener that reads a NormalDialogResult2 from EXTRA_NORMAL_DIALOG_RESULT, using
 * the typed lookup on API 33 and later and the deprecated lookup with a safe cast before that, and
 * that starts no screen and finishes no activity.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2

/**
 * Normal dialog result -> compares it with NormalDialogPositiveResult; the outcome is not used.
 */
object NormalDialogResultChecker : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION")
        val result: NormalDialogResult2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java) else bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        result == NormalDialogResult2.NormalDialogPositiveResult
    }
}
