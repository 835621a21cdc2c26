/*
 * Prints any error's stack trace and reports it handled. For code type 4 it also signals
 * answerState.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

class ViewerErrorHandler(
    private val vm: ViewerViewModel,
    private val codeType: Int
) : (Throwable) -> Boolean {
    override fun invoke(exception: Throwable): Boolean {
        exception.printStackTrace()
        if(codeType == 4) {
            vm.answerState.value = Unit }
        return true
    }
}
