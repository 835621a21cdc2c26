/*
 * Reusable handler for a ViewDrawFragmentViewModel. On an uncaught exception it posts a
 * stop-loading event, logs the exception and routes it through handleError under the fixed tag
 * "saveDrawInfo".
 */
package app.base.viewmodel

import app.data.msg
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DrawInfoExceptionHandler(
    val viewModel: ViewDrawFragmentViewModel,
    val loadingType: LoadingType,
    private val errorHandler: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.stopLoading(loadingType, true)
        msg("launchWithLoadingNonCancellable Exception : ${exception.message}")
        exception.printStackTrace()
        viewModel.handleError(exception, "saveDrawInfo", null)
        // This errorHandler returns nothing and runs after handleError, so it cannot suppress the
        // posted error.
        errorHandler?.invoke(exception)
    }

}
