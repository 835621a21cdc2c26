/*
 * Sends push-notification settings through the notice repository, then sets the view model's
 * loadingState to the given enabled flag once the request returns.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import exam.model.NotificationSetData

class WebViewPushSetting(
    private val viewModel: WebViewViewModel,
    private val pushSettings: ArrayList<NotificationSetData>,
    private val settingType: Int,
    private val targetId: Int?,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.noticeRepository.requestPushSetting(pushSettings, settingType, targetId)
        viewModel.loadingState.value = enabled
    }
}
