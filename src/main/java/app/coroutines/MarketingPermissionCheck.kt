/*
 * Asks the notice repository for the push status with a default-constructed request and publishes
 * only the returned state.
 */
package app.coroutines

import app.data.PushStatusCoroutine
import app.response.ReqPushStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

suspend fun marketingPermissionCheck(vm: WebViewViewModel) {
    val req = ReqPushStatus()
    val response = vm.noticeRepository.store.execute(PushStatusCoroutine(vm.noticeRepository, req)::invoke)
    vm.readStatusState.value = response.state
}
