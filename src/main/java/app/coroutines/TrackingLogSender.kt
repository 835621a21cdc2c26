/*
 * Sends a tracking event to the app log, and only for code type 4 then signals questionState.
 */
package app.coroutines


import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import exam.model.TrackingEvent

suspend fun trackingLogSender(
    vm: ViewerViewModel,
    track: TrackingEvent,
    codeType: Int
) {
    vm.paperRepository.sendAppLog(track)

    if(codeType == 4) {
        vm.questionState.value = Unit }
}
