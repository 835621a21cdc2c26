/*
 * Fragment-result listener that reads the NormalDialogResult stored under
 * EXTRA_NORMAL_DIALOG_RESULT and compares it with NormalDialogConfirmResult.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult

object ConfirmDialogResultHandler : (String, Bundle) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(p1: String, p2: Bundle) {
        // From API 33 the typed getParcelable overload is used, and older releases use the
        // deprecated untyped one. With the `as?` cast, a missing entry or a parcel of another type
        // gives null.
        val result: NormalDialogResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p2.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult::class.java)
            } else {
                p2.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult
            }
        // The result is checked, but no action follows from it here
        val isConfirmed = result == NormalDialogResult.NormalDialogConfirmResult
    }
}
