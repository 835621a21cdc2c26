/*
 * Fetches a browser key through the web config store, then emits it with the URL and flag as one
 * message event.
 */
package app.coroutines

import app.data.BrowserKeyCoroutine
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel

suspend fun browserKeyRequest(vm: BaseWebViewViewModel, url: String, androidYn: Boolean) {
    val response = vm.webConfig.store.execute(BrowserKeyCoroutine(vm.webConfig)::invoke)
    vm.messageEvent.value = Triple(url, response.browserKey, androidYn)
}
