package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel

class MyTicketData(private val viewModel: MyViewModel) {
    suspend fun run() {
        val response = viewModel.session.requestTicketData()
        // The ticket response is published unchanged through profileLiveData.
        viewModel.profileLiveData.value = response
    }
}
