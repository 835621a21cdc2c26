/*
 * Reads the do-not-save dialog's fragment result and moves the viewer to the next page only when
 * the dialog was confirmed.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.DoNotSaveResult
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class DoNotSaveResultHandler(private val activity: ViewerActivity) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // From API 33 the typed getParcelable is used; older releases use the untyped call with a
        // safe cast, so a missing or mismatched value yields null and nothing happens.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EXTRA_DO_NOT_SAVE_DIALOG_RESULT", DoNotSaveResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EXTRA_DO_NOT_SAVE_DIALOG_RESULT") as? DoNotSaveResult
        }

        if (result == DoNotSaveResult.Confirm) activity.trackNextPage()
    }
}
