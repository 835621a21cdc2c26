/*
 * Reads the normal dialog's result from the fragment result Bundle on MyActivity and logs out
 * through the view model only when NormalDialogPositiveResult arrives. Any other result, or a
 * missing one, does nothing; on API 33 and above the typed getParcelable overload is used.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class NormalDialogResultHandler3(private val activity: MyActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
        } else {
            result.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT")
        } as? NormalDialogResult2
        when (result) {
            NormalDialogResult2.NormalDialogPositiveResult -> activity.viewModel.doLogout()
            else -> {}
        }
    }
}
