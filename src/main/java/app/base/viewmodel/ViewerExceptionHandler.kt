/*
 * Context-element version of launchApiCall's inline handler, for a ViewerViewModel. It posts stop
 * loading, prints the trace, sends the exception and errorHandler through handleError, then runs
 * onFailure.
 */
package app.base.viewmodel

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewerExceptionHandler(
    val viewModel: ViewerViewModel,
    val loadingType: LoadingType,
    val tag: String?,
    val errorHandler: ((Throwable) -> Boolean)?,
    private val onFailure: (() -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.stopLoading(loadingType, true)
        exception.printStackTrace()
        viewModel.handleError(exception, tag, errorHandler)
        // onFailure runs even when errorHandler returned true and no error was posted.
        onFailure?.invoke()
    }

}
