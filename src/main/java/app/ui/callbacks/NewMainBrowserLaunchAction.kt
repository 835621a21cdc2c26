/*
 * Turns a browser key into a launch of the main web view. It passes a push flag from the
 * notification permission check, the stored app id and a school id string.
 */
package app.ui.callbacks

import app.data.LoginRepository
import app.response.ResBrowserKey
import shared.FragmentResultSender
import app.permission.NotificationPermissionChecker
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NewMainBrowserLaunchAction(private val activity: NewMainActivity) : (ResBrowserKey) -> Unit {
    override fun invoke(browserKey: ResBrowserKey) {
        val checker = NotificationPermissionChecker(activity)
        val isEnabled = checker.isEnabled()
        val pushFlag = if (isEnabled) "1" else "0"
        val appId = LoginRepository.getAppId()
        // A live session with a nonzero sclId wins. Otherwise FragmentResultSender.schoolId is
        // used when it is positive. For example, sclId 0 with schoolId 0 sends an empty string.
        val memberIdStr = if (activity.viewModel.hasSession() && activity.viewModel.userInfo.schoolInfo.sclId != 0) {
            activity.viewModel.userInfo.schoolInfo.sclId.toString()
        } else {
            val badgeCount = FragmentResultSender.schoolId
            if (badgeCount > 0) badgeCount.toString() else ""
        }
        activity.openMainWebView(
            browserKey.browserKey, pushFlag, appId, memberIdStr
        )
    }
}
