/*
 * Fetches ticket data through the session's store and publishes the response to the view model's
 * profile LiveData.
 */
package app.coroutines

import app.data.RequestTicketData
import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel

class MyTicketData(private val viewModel: MyViewModel) {
    suspend fun run() {
        val response = viewModel.session.store.call(RequestTicketData(viewModel.session)::invoke)
        viewModel.profileLiveData.value = response
    }
}
