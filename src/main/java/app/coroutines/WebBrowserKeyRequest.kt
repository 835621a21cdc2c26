/*
 * Fetches a browser key through the notice repository store and publishes the whole response as
 * the viewer state.
 */
package app.coroutines

import app.data.BrowserKeyCoroutine
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

suspend fun webBrowserKeyRequest(vm: WebViewViewModel) {
    val response = vm.noticeRepository.store.execute(BrowserKeyCoroutine(vm.noticeRepository)::invoke)
    vm.viewerState.value = response
}
