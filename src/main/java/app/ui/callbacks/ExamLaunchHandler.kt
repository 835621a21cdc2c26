/*
 * Turns an exam-open event into either a membership dialog or a viewer launch. The event arrives
 * as a positional string list, and the member group in the activity's ViewModel decides which path
 * runs.
 */
package app.ui.callbacks

import app.common.asDialogManager
import app.common.showTitleDialog
import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/** 시험지 열기 이벤트를 전달받아 뷰어 진입을 처리한다. */
class ExamLaunchHandler(private val activity: NewMainActivity) : (List<String>) -> Unit {
    override fun invoke(message: List<String>) {
        // The list must hold at least four entries in the order exam paper number, file type,
        // short URL, key; a shorter list throws IndexOutOfBoundsException here.
        val exPaprNo = message[0]
        val fileType = message[1]
        val shortUrl = message[2]
        val pk = message[3]
        "newbie Viewer: exPaprNo=$exPaprNo, fileType=$fileType, shortUrl=$shortUrl, pk=$pk"
        // Only memGroup "A" is stopped here; any other value goes straight to the viewer intent
        // built from the four fields.
        if (activity.viewModel.userInfo.memberInfo.memGroup == "A") {
            // 준회원이면 정회원 전환 안내 팝업을 띄운다.
            showTitleDialog(
                activity.asDialogManager(),
                requestTag = "DIALOG_UPGRADE_TO_FULL_MEMBER_TAG",
                title = activity.getString(R.string.associate_noti_title),
                message = activity.getString(R.string.associate_noti_content),
                positiveText = R.string.convert_membership,
            )
        } else {
            // 뷰어 화면을 연다.
            activity.startActivity(
                IntentFactory.createViewerIntentWithDefaults(
                    context = activity,
                    pdfExPaprNo = exPaprNo,
                    pdfFileType = fileType,
                    pdfShortUrl = shortUrl,
                    pdfPrimaryKey = pk,
                ),
            )
        }
    }
}
