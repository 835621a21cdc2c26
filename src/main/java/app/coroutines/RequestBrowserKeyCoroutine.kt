/*
 * Runs BrowserKeyCoroutine through the session store's launch and assigns whatever it returns to
 * the view model's pageLiveData.
 */
package app.coroutines

import app.data.BrowserKeyCoroutine
import com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel

class RequestBrowserKeyCoroutine(
    private val viewModel: NewWebViewViewModel
) {
    suspend operator fun invoke() {
        val session = viewModel.session
        val resBrowserKey = session.store.launch(
            BrowserKeyCoroutine(session)::invoke
        )
        viewModel.pageLiveData.value = resBrowserKey
    }
}
