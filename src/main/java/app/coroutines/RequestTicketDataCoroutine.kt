/*
 * Fetches ticket status through the push repository's store and publishes its hasTicket flag on
 * noticeState.
 */
package app.coroutines

import app.data.RequestTicketStatus
import app.response.TicketStatusResponse
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

suspend fun ViewerViewModel.requestTicketData() {
    val ticketStatusResponse = pushRepository.store.execute(RequestTicketStatus(pushRepository)::invoke) as TicketStatusResponse
    noticeState.setValue(ticketStatusResponse.hasTicket)
}
