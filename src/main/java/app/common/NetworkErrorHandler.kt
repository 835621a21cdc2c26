/*
 * Observes a view model's errors and loadingEvents on the host's lifecycle owner. Each error
 * becomes a dialog shown through the host's dialog manager, and each loading event shows or hides
 * the loading dialog. clearErrors detaches both.
 */
package app.common

import androidx.lifecycle.Observer
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingEvent
import app.response.ResError
import com.ralrovel.eduzoneviewer.R

/**
 * Shows a view model's failures as dialogs and its loading events as the loading overlay, for as
 * long as the screen lives. A dialog carries the failed call's tag as its request tag, so a screen
 * that registers a result listener under that tag can act on it (for example return to sign-in).
 */
class NetworkErrorHandler(private val host: NetworkErrorCallback) {

    fun handleErrors(viewModel: BaseViewModel) {
        observeErrors(viewModel)
        observeLoading(viewModel)
    }

    fun observeErrors(viewModel: BaseViewModel) {
        viewModel.errors.observe(host.owner, Observer { showError(it) })
    }

    fun observeLoading(viewModel: BaseViewModel) {
        // Each event comes paired with isApi, which is passed on to both show and dismiss.
        viewModel.loadingEvents.observe(host.owner, Observer { (event, isApi) ->
            when (event) {
                LoadingEvent.FullscreenStart -> showLoadingDialog(host.dialogManager, isDim = true, isApi = isApi)
                LoadingEvent.OverlayStart -> showLoadingDialog(host.dialogManager, isDim = false, isApi = isApi)
                // Both stop events close the loading dialog, and background loading shows nothing.
                LoadingEvent.FullscreenStop, LoadingEvent.OverlayStop -> dismissLoading(host.dialogManager, isApi)
                LoadingEvent.BackgroundLoading -> Unit
            }
        })
    }

    fun clearErrors(viewModel: BaseViewModel) {
        // This removes every observer this owner placed on the two streams, not only the handler's
        // own.
        viewModel.errors.removeObservers(host.owner)
        viewModel.loadingEvents.removeObservers(host.owner)
    }

    /** Codes 600-603 are the client's own (timeout, unknown host, no connection, other). */
    private fun showError(error: ResError) {
        val activity = host.activity
        // Status 601 shows a titled dialog, 602 its own message, and 600 and 603 the general
        // network message. Any other status shows the server's responseMessage, or the general
        // message when that is null.
        when (error.status) {
            601 -> showTitleDialog(
                host.dialogManager, error.apiTag,
                activity.getString(R.string.error_msg_601_title), activity.getString(R.string.error_msg_601_message)
            )
            602 -> showNormalDialog(host.dialogManager, error.apiTag, activity.getString(R.string.error_msg_602))
            600, 603 -> showNormalDialog(host.dialogManager, error.apiTag, activity.getString(R.string.error_mas_network_error))
            else -> showNormalDialog(
                host.dialogManager, error.apiTag,
                error.responseMessage ?: activity.getString(R.string.error_mas_network_error)
            )
        }
    }
}
