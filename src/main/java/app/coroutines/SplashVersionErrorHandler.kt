/*
 * Passes each error unchanged to SplashViewModel.handleHttpError, whose result decides whether it
 * counts as handled.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel

class SplashVersionErrorHandler(private val vm: SplashViewModel) : (Throwable) -> Boolean {
    override fun invoke(exception: Throwable): Boolean {
        return SplashViewModel.handleHttpError(vm, exception)
    }
}
