/*
 * Waits for a dialog result and binds the back button's click to WebViewCloseAction only on a
 * positive answer; negative, missing or differently typed results change nothing.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.binding.bindClick
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class WebViewBackButtonBinder(private val activity: WebViewActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // This uses the same version split as the other dialog handlers: the typed getParcelable
        // on API 33+ and the deprecated call with a safe cast below it.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        }
        when (result) {
            NormalDialogResult2.NormalDialogPositiveResult -> bindClick(
                activity.binding.goBack,
                WebViewCloseAction(activity),
            )
            else -> {}
        }
    }
}
