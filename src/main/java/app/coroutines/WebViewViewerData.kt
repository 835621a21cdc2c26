/*
 * Fetches PDF path data for a document page through the scheme repository's store, keeps its
 * txCode as primaryKey and publishes it with the page text.
 */
package app.coroutines

import app.data.PdfPathCoroutine
import app.response.PdfPathRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import exam.model.PdfData

class WebViewViewerData(
    private val pageNoText: String,
    private val docId: String,
    private val docType: String,
    private val docKey: String,
    private val viewModel: WebViewViewModel
) {
    suspend fun run() {
        // toInt() throws NumberFormatException on non-numeric page text, before any request is
        // sent.
        val response =
            viewModel.schemeRepository.store.execute(PdfPathCoroutine(viewModel.schemeRepository, PdfPathRequest(docId, pageNoText.toInt(), docType, docKey))::invoke)
        viewModel.primaryKey = response.txCode
        viewModel.progressState.value = PdfData(response, pageNoText)
    }
}
