/*
 * Fragment-result listener that reads an AlertDialogResult under EXTRA_NORMAL_DIALOG_RESULT and
 * compares it with AlertDialogResultConfirm.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.AlertDialogResult

object NormalDialogResultHandler : (String, Bundle) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The SDK check picks the typed getParcelable from API 33 on and the deprecated form
        // before it. Either path yields null for an absent or mismatched entry.
        val result: AlertDialogResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", AlertDialogResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? AlertDialogResult
            }
        // The result is checked, but no action follows from it here
        val isConfirmed = result == AlertDialogResult.AlertDialogResultConfirm
    }
}
