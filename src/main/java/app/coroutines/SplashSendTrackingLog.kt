/*
 * Sends a tracking event through the splash view model's cache repository, then signals
 * loadingLiveData with Unit only after sendAppLog returns.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel
import exam.model.TrackingEvent

class SplashSendTrackingLog(
    private val viewModel: SplashViewModel,
    private val request: TrackingEvent
) {
    suspend fun run() {
        viewModel.cacheRepository.sendAppLog(request)
        viewModel.loadingLiveData.value = Unit
    }
}
