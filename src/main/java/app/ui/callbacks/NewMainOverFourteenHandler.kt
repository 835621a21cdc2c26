/*
 * Fragment result listener that reads the over-fourteen dialog's OverFourteenResult from the
 * bundle and hands it to NewMainActivity.onTimedEvent with the activity, ignoring the request key.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.OverFourteenResult
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Over-fourteen dialog result -> onTimedEvent(result)
 */
class NewMainOverFourteenHandler(private val activity: NewMainActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed getParcelable, and older versions use the deprecated one
        // with a safe cast, so a missing or mismatched entry arrives as null.
        @Suppress("DEPRECATION")
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("EXTRA_OVER_FOURTEEN_DIALOG_RESULT", OverFourteenResult::class.java) else bundle.getParcelable<Parcelable>("EXTRA_OVER_FOURTEEN_DIALOG_RESULT") as? OverFourteenResult).let { result -> NewMainActivity.onTimedEvent(activity, result) }
    }
}
