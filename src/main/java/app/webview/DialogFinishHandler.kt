/*
 * Reads the parceled AlertDialogResult from a dialog's result bundle and finishes the activity
 * only when it is the confirm value. Any other result, or a missing one, leaves the screen open.
 */
package app.webview

import android.os.Build
import android.os.Bundle
import app.dialog.AlertDialogResult

@Suppress("DEPRECATION")
class DialogFinishHandler(private val activity: BaseWebViewActivity) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", AlertDialogResult::class.java)
        } else {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT") as? AlertDialogResult
        }

        if (result == AlertDialogResult.AlertDialogResultConfirm) activity.finish()
    }
}
