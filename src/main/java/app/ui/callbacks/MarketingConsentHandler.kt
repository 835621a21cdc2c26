/*
 * During splash, decides whether marketing consent has already been answered by looking for the
 * type-2 entry in the notification settings list. If that entry exists, a long toast reports the
 * current time and the agree status, and SplashActivity continues through onMarketingDone.
 * Otherwise a dialog tagged PERMISSION_MARKETING_DIALOG_TAG asks for consent.
 */
package app.ui.callbacks

import android.widget.Toast
import app.common.DpUtils
import app.common.ToastHelper
import app.common.asDialogManager
import app.common.showNormalDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity
import exam.model.NotificationSetData

class MarketingConsentHandler(private val activity: SplashActivity) : (ArrayList<NotificationSetData>) -> Unit {
    override fun invoke(list: ArrayList<NotificationSetData>) {
        // type 2 is the marketing notification entry
        val entry = list.firstOrNull { it.type == 2 }
        // The entry's presence alone counts as answered; agreed is true only when the entry exists
        // and its status is true.
        val consented = entry != null
        val agreed = entry?.status == true

        if (consented) {
            val currentTime = DpUtils.currentTimeText()
            val agreedStatus = if (agreed)
                activity.getString(R.string.complete)
            else activity.getString(R.string.alert_event_push_no)
            val agreedTitle = if (agreed)
                activity.getString(R.string.alert_event_push_no)
            else activity.getString(R.string.alert_event_push_yes)
            ToastHelper.show(
                activity,
                Toast.LENGTH_LONG,
                activity.getString(R.string.marketing_agree_toast_message, currentTime, agreedStatus, agreedTitle)
            )
            activity.onMarketingDone()
        } else {
            val manager = activity.asDialogManager()
            val message = activity.getString(R.string.permission_dialog_body4)
            // onMarketingDone is not called on this path.
            showNormalDialog(manager,
                "PERMISSION_MARKETING_DIALOG_TAG",
                message,
                false,
                R.string.permission_dialog_agree,
                R.string.permission_dialog_no_agree,
                true
            )
        }
    }
}
