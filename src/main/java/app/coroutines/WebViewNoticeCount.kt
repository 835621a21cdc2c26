/*
 * Requests a notice list through the notice repository's store with fixed arguments, and sets
 * isConnected to true only when the response's totalCount is above zero.
 */
package app.coroutines

import app.data.NoticeListCoroutine
import app.response.NoticeRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

class WebViewNoticeCount(private val viewModel: WebViewViewModel) {
    suspend fun run() {
        val noticeRequest = NoticeRequest(1, 10, "N", "", "")
        val noticeResponse = viewModel.noticeRepository.store.execute(NoticeListCoroutine(viewModel.noticeRepository, noticeRequest)::invoke)
        viewModel.isConnected.value = noticeResponse.totalCount > 0
    }
}
