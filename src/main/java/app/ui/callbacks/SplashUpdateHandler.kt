package app.ui.callbacks

import androidx.core.os.bundleOf
import app.common.DateUtils
import app.common.asDialogManager
import app.common.showDialog
import app.common.showNormalDialog
import app.dialog.UpdateDialog
import app.response.ResCheckVersion
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity
import com.orhanobut.hawk.Hawk

/**
 * 버전 체크 결과 처리.
 * - forceUpdate: 강제 업데이트 안내 다이얼로그만 띄운다.
 * - requireUpdate: 오늘 "다시 보지 않기" 를 하지 않았다면 업데이트 다이얼로그를 띄우고 끝낸다.
 * - 그 외:
 *   - viewModel.hasCid() 가 true  → startBubbleButtonTest().
 *   - 그 외                         → viewModel.createCid() 으로 CID 발급 시작.
 */
internal class SplashUpdateHandler(
    private val activity: SplashActivity
) : (ResCheckVersion) -> Unit {

    override fun invoke(versionData: ResCheckVersion) {
        // A forced update blocks every later step, including CID handling.
        if (versionData.forceUpdate) {
            showNormalDialog(activity.asDialogManager(),
                requestTag = "FORCE_UPDATE",
                message = activity.getString(R.string.msg_require_update)
            )
        } else {
            if (versionData.requireUpdate) {
                val todayTag: String = DateUtils.getToday()
                val dontShow = Hawk.get("PREF_DO_NOT_SHOW_TODAY_UPDATE", "")
                // The dialog is skipped once today's tag has been saved for "do not show today".
                if (dontShow != todayTag) {
                    showDialog(activity.asDialogManager(),
                        UpdateDialog().apply {
                            arguments = bundleOf("REQUEST_TAG" to "REQUIRE_UPDATE")
                        },
                        "UpdateDialog"
                    )
                    // Return so CID handling waits until the update dialog is handled.
                    return
                }
            }
            // An existing CID goes straight on; otherwise a new CID is requested first.
            if (activity.viewModel.hasCid()) activity.startBubbleButtonTest() else activity.viewModel.createCid()
        }
    }
}
