/*
 * Opens the viewer for a paper chosen in the web view, unless the member's group is "A". Members
 * in group "A" get a title dialog offering a membership conversion instead. Everyone else gets a
 * viewer intent built with defaults from the list's values, launched through the activity's
 * settingsLauncher.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import app.common.IntentFactory
import app.common.asDialogManager
import app.common.showTitleDialog

internal class WebViewAssociateHandler(
    private val activity: WebViewActivity,
) : (List<String>) -> Unit {

    override fun invoke(viewerData: List<String>) {
        // The list must hold exPaprNo, fileType, shortUrl and pk at indexes 0 to 3; fewer items
        // throw IndexOutOfBoundsException.
        val exPaprNo = viewerData[0]
        val fileType = viewerData[1]
        val shortUrl = viewerData[2]
        val pk = viewerData[3]
        val viewModel = activity.viewModel
        // Associate members are asked to convert their membership instead of opening the viewer
        if (viewModel.userInfo.memberInfo.memGroup == "A") {
            showTitleDialog(activity.asDialogManager(),
                requestTag = "DIALOG_UPGRADE_TO_FULL_MEMBER_TAG",
                title = activity.getString(R.string.associate_noti_title),
                message = activity.getString(R.string.associate_noti_content),
                positiveText = R.string.convert_membership,
            )
        } else {
            val intent = IntentFactory.createViewerIntentWithDefaults(
                context = activity,
                pdfExPaprNo = exPaprNo,
                pdfFileType = fileType,
                pdfShortUrl = shortUrl,
                pdfPrimaryKey = pk,
            )
            // The viewer's result goes to the callback that settingsLauncher was registered with.
            activity.settingsLauncher.launch(intent)
        }
    }
}
