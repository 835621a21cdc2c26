/*
 * Fragment result listener that reads a NormalDialogResult2 from EXTRA_NORMAL_DIALOG_RESULT and
 * closes NewMainActivity only when the dialog reports a positive result.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Finishes the activity when the normal dialog reports its positive result.
 */
class NormalDialogFinishHandler(private val activity: NewMainActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The typed lookup is used from API 33 on, and the deprecated lookup with a safe cast is
        // used below that, so a wrong type yields null.
        @Suppress("DEPRECATION")
        val result: NormalDialogResult2? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java) else bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        // A null result, from a missing or mismatched entry, or any non-positive result leaves the
        // activity running.
        if (result is NormalDialogResult2.NormalDialogPositiveResult) {
            activity.finish()
        }
    }
}
