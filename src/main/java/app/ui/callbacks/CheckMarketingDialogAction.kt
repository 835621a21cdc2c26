/*
 * Decides whether to show the push-setting dialog once push status is known. It only considers the
 * dialog when system notifications are off or any of the notice, AI-recommend or marketing
 * switches is off.
 */
package app.ui.callbacks

import androidx.core.app.NotificationManagerCompat
import app.response.PushStatusResponse.PushState
import app.util.dialogManager
import app.util.getCurrentDate
import app.util.getUserPref
import app.util.showPushSettingDialog
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class CheckMarketingDialogAction(private val activity: NewMainActivity) : (PushState) -> Unit {
    override fun invoke(pushStatus: PushState) {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() ||
            !pushStatus.notice || !pushStatus.aiRecommend || !pushStatus.marketing) {
            (if (activity.viewModel.isLoggedIn()) activity.viewModel.noticeRepository.getUserPref("PREF_DO_NOT_SHOW_TODAY_MARKETING", activity.viewModel.userInfo.memberInfo.userId.toString()) else activity.viewModel.noticeRepository.getUserPref("PREF_DO_NOT_SHOW_TODAY_MARKETING"))
                .let { savedDate ->
                    if (savedDate != getCurrentDate())
                        // Logged-in users read the preference stored under their user id, and
                        // guests read the shared one; a saved date equal to today suppresses the
                        // dialog.
                        activity.dialogManager().showPushSettingDialog(1, pushStatus)
                }
        }
    }
}
