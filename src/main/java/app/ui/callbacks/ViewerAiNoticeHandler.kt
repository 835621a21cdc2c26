/*
 * Decides from a push state whether the viewer shows the permission dialog. It stays quiet when
 * notification permission is on and notice, aiRecommend and marketing are all true. It also stays
 * quiet when the user's do-not-show preference already holds today's date. Otherwise it shows the
 * dialog through the activity's dialog manager.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import app.common.DateUtils

import app.data.LoginRepository
import app.data.SettingRepository
import app.permission.NotificationPermissionChecker
import app.response.PushStatusResponse
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerAiNoticeHandler(private val activity: ViewerActivity) : (PushStatusResponse.PushState) -> Unit {
    override fun invoke(pushState: PushStatusResponse.PushState) {
        val checker = NotificationPermissionChecker(activity)
        val isEnabled = checker.isEnabled()
        // A single false flag lets the check continue, for example aiRecommend false with the
        // other two flags true.
        if (isEnabled && pushState.notice && pushState.aiRecommend && pushState.marketing) {
            return
        }
        val userInfo = LoginRepository.getMine().memberInfo
        val userId = userInfo.userId.toString()
        val todayNoticePref = SettingRepository.getUserPref("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI", userId)
        val today = DateUtils.todayDate()
        val hasShownForToday = todayNoticePref == today
        if (hasShownForToday) {
            return
        }
        val dialogManager = activity.asDialogManager()
        showPermissionDialog(dialogManager, 0, pushState)
    }
}
