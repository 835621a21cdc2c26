/*
 * Sends the user to account management. A member whose group is "A" gets a dialog offering to
 * convert the membership. Anyone else is sent to a web view screen whose address and external flag
 * come from one of two link types.
 */
package app.ui.callbacks

import app.common.IntentFactory
import app.common.UrlHelper
import app.common.asDialogManager
import app.common.showTitleDialog
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class AccountMembershipAction(private val activity: MyActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.user.memberInfo.memGroup == "A") {
            showTitleDialog(activity.asDialogManager(),
                "UPGRADE_TO_FULL_MEMBER_TAG",
                activity.getString(R.string.associate_noti_title),
                activity.getString(R.string.associate_noti_content),
                R.string.convert_membership,
                true
            )
        } else {
            val title = activity.getString(R.string.setting_manage_account)
            // A memIsLocal value of "Y" selects the MEMBER_MANAGE link type, and any other value
            // selects the ETOOS one; the flag below follows the same choice.
            val url = if (activity.viewModel.user.memberInfo.memIsLocal == "Y")
                UrlHelper.getLinkUrl("URL_TYPE_MEMBER_MANAGE") else
                UrlHelper.getLinkUrl("URL_TYPE_ETOOS_MEMBER_MANAGE")
            val isExternal = if (activity.viewModel.user.memberInfo.memIsLocal == "Y")
                UrlHelper.getLinkFlag("URL_TYPE_MEMBER_MANAGE") else
                UrlHelper.getLinkFlag("URL_TYPE_ETOOS_MEMBER_MANAGE")

            // The flag is negated when passed, so a link marked external is passed as false.
            activity.startActivity(IntentFactory.createWebViewIntent(activity, title, url, !isExternal))
        }
    }
}
