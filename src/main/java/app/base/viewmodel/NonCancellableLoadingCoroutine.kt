/*
 * Posts start loading, runs the block, then posts stop. With no finally block, the stop event is
 * skipped when the block throws or is cancelled.
 */
package app.base.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.nonCancellableLoadingCoroutine(
    viewModel: BaseViewModel,
    loadingType: LoadingType,
    tag: String?,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModel.startLoading(loadingType,true)
    block()
    viewModel.stopLoading(loadingType,true)

}
