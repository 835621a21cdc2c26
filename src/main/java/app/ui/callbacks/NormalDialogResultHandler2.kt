/*
 * Reads a dialog result from a fragment-result bundle and finishes the analysis screen only when
 * the result is the positive one.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity

import app.dialog.NormalDialogResult2

class NormalDialogResultHandler2(private val activity: QuestionAnalysisActivity) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed getParcelable. Older versions read an untyped Parcelable
        // and safe-cast it, so a missing or differently typed value becomes null and matches
        // nothing.
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "EXTRA_NORMAL_DIALOG_RESULT",
                NormalDialogResult2::class.java
            )
        } else {
            bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        }

        if (result == NormalDialogResult2.NormalDialogPositiveResult) activity.finish()
    }
}
