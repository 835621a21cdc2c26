package app.coroutines

import app.data.PushStatusCoroutine
import app.response.ReqPushStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

class CheckNotificationPermissionCoroutine(
    private val viewModel : ViewerViewModel
) {
    suspend operator fun invoke() {
        // The status request is always built with the argument 0 ("": the init stores the app id).
        val request = ReqPushStatus("")
        val pushRepository = viewModel.pushRepository
        val getStatus = pushRepository.store.launch(
            PushStatusCoroutine(
                pushRepository,
                request
            )::invoke
        )
        // Only the state field of the response reaches the LiveData. Setting value is only allowed
        // on the main thread.
        viewModel.pushStatusLiveData.value = getStatus.state
    }
}
