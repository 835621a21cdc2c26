/*
 * Handles a dialog result on SchemeActivity: a positive answer opens the app's store listing and
 * finishes the activity, and any other result does nothing.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.NormalDialogResult2
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class StoreRedirectCallback(private val activity: SchemeActivity) :
    Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        // The typed getParcelable overload exists only from API 33; below that, the untyped read
        // is cast with as?, so a missing or foreign value becomes null.
        val result = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT",
            NormalDialogResult2::class.java) else bundle.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
        if (result == NormalDialogResult2.NormalDialogPositiveResult) {
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.ralrovel.eduzoneviewer")))
            activity.finish()
        }
    }
}
