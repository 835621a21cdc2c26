/*
 * Runs RequestPmStatus through the viewer repository's cache and discards the result, so only the
 * call's side effects matter.
 */
package app.coroutines

import app.data.RequestPmStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

class WebViewPmStatus(private val viewModel: WebViewViewModel) {
    suspend fun run() {
        viewModel.viewerRepository.cache.execute(RequestPmStatus(viewModel.viewerRepository)::invoke)
    }
}
