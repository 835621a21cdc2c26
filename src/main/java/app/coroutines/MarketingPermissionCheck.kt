package app.coroutines

import app.data.PushStatusCoroutine
import app.response.ReqPushStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

/**
 * Queries push status with a request value of 0 and exposes only its state field.
 */
suspend fun marketingPermissionCheck(vm: WebViewViewModel) {
    val req = ReqPushStatus(0)
    val response = vm.noticeRepository.apiCaller.execute(PushStatusCoroutine(vm.noticeRepository, req))
    vm.readStatusState.value = response.state
}
