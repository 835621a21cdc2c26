package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.core.os.bundleOf
import app.common.DateUtils

import app.dialog.PrintBottomSheetFragment
import app.dialog.PrintConfirmDialog
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.orhanobut.hawk.Hawk
import java.io.File

/**
 * 인쇄 버튼 처리 콜백.
 *   - 오늘 인쇄 확인을 하지 않았다면 인쇄 확인 다이얼로그를 띄운다.
 *   - 그 외: PDF 파일이 있으면 인쇄 시트(필기 포함/제외)를 띄운 뒤 현재 문제/페이지 번호(1-base)로 트래킹 로그를 남긴다.
 */
internal class ViewerPrintConfirm(
    private val activity: ViewerActivity
) : () -> Unit {

    override fun invoke() {
        // The saved value is compared with today's tag, so the confirmation dialog shows at most
        // once per day once it is stored.
        val todayTag: String = DateUtils.getToday()
        val savedPref: String = Hawk.get("PREF_PRINT_CONFIRM", "")
        if (savedPref != todayTag) {
            showDialog(activity.asDialogManager(),
                PrintConfirmDialog().apply {
                    arguments = bundleOf(
                        "REQUEST_TAG" to "PRINT_CONFIRM_DIALOG_TAG"
                    )
                },
                "PrintDialog"
            )
        } else {
            // The print sheet and the tracking log are both skipped when the PDF is not on disk.
            val pdfFile = File(activity.viewModel.pdfPath())
            if (pdfFile.exists()) {
                // The print sheet (with or without handwriting) reports to the viewer, which prints.
                showDialog(activity.asDialogManager(), PrintBottomSheetFragment().apply { arguments = bundleOf("REQUEST_TAG" to "PRINT_BOTTOM_SHEET_FRAGMENT_TAG") }, "PrintBottomSheet")

                // Indices are 0-based and the log is 1-based, so index 4 is sent as 5.
                val currentPagePrint = 1 + if (activity.viewModel.currentMode == 300) {
                    activity.viewModel.questionIndex
                } else {
                    activity.viewModel.pageIndex
                }

                activity.sendTrackingLog(2, currentPagePrint)
            }
        }
    }
}
