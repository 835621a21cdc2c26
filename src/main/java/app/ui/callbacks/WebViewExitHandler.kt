/*
 * Closes WebViewActivity only when the dialog result is AlertDialogResultConfirm; any other value,
 * including null, leaves the screen open.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.AlertDialogResult
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class WebViewExitHandler(private val activity: WebViewActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Below API 33 the safe cast turns a value of any other type into null, which the when
        // below ignores.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", AlertDialogResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? AlertDialogResult
        }
        when (result) {
            AlertDialogResult.AlertDialogResultConfirm -> activity.finish()
            else -> {}
        }
    }
}
