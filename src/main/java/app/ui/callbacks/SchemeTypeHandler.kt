/*
 * Routes a deep-link payload by its type string. The listed types start the next screen built from
 * the view model's link data and close the scheme screen. Any other type, "2" included, leaves the
 * screen open and does nothing.
 */
package app.ui.callbacks

import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel

/**
 * 내부 분기:
 *   - "0", "1", "3", "4", "5", "6", "7" → createOneLinkIntent 로 다음 화면 시작 후 종료.
 *   - 그 외 → 아무것도 하지 않는다.
 */
internal class SchemeTypeHandler(
    private val activity: SchemeActivity
) : (SchemeViewModel.OneLinkData) -> Unit {

    override fun invoke(data: SchemeViewModel.OneLinkData) {
        when (data.type) {
            "0",
            "1",
            "3",
            "4",
            "5",
            "6",
            "7" -> {
                // The intent is built from the view model's stored link data, not from the data
                // argument.
                activity.startActivity(
                    IntentFactory.createOneLinkIntent(
                        activity,
                        activity.viewModel.onelinkData,
                        activity.viewModel.initialized
                    )
                )
                activity.finish()
            }
            else -> { }
        }
    }
}
