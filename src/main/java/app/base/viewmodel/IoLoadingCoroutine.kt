/*
 * Wraps a suspend block in start and stop loading events on the view model. The stop event sits in
 * finally, so it is posted even on failure, while the exception still reaches the caller.
 */
package app.base.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ioLoadingCoroutine(
    viewModel: BaseViewModel,
    loadingType: LoadingType,
    tag: String?,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModel.startLoading(loadingType,true)
    try {
        block()

    } finally {
        viewModel.stopLoading(loadingType,true)
    }

}
