package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 문제/페이지 항목을 선택했을 때 호출되는 콜백입니다. 표시 모드(300: 문제, 301: 페이지)를 설정하고,
 * 선택 위치로 트래킹 로그를 남긴 뒤 ViewModel 의 selectPage() 로 위임해
 * 실제 페이지 전환을 수행합니다.
 */
internal class ViewerModeToggle(
    private val activity: ViewerActivity
) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, switchedToQuestion: Boolean) {
        // true selects question mode (300) and false selects page mode (301); this is set before
        // selectPage so the page change runs in the new mode.
        activity.viewModel.currentMode = if (switchedToQuestion) {
            300
        } else {
            301
        }
        // The log takes a 1-based position, so position 0 is sent as 1.
        activity.sendTrackingLog(1, position + 1)
        activity.viewModel.selectPage(position)
    }
}
