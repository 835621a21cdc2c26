/*
 * Handles the membership-conversion dialog result for the main screen. A confirm result opens an
 * in-app web view whose title comes from a string resource and whose address is the link built for
 * URL_TYPE_SELECT_TYPE. Any other result, or none, does nothing.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.common.IntentFactory
import app.common.UrlHelper
import app.dialog.AlertDialogResult
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class MembershipConvertHandler(private val activity: NewMainActivity) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val result: AlertDialogResult? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                p2.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", AlertDialogResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                p2.getParcelable<Parcelable>("EXTRA_NORMAL_DIALOG_RESULT") as? AlertDialogResult
            }
        // Null from a missing entry, or a parcel that is not an AlertDialogResult, fails this
        // check, so no screen is opened.
        if (result is AlertDialogResult.AlertDialogResultConfirm) {
            val title = activity.getString(R.string.convert_membership)
            val url = UrlHelper.getLinkUrl("URL_TYPE_SELECT_TYPE")
            val intent = IntentFactory.createWebViewIntentWithKind(activity, "URL_TYPE_SELECT_TYPE", title, url)
            activity.startActivity(intent)
        }
    }
}
