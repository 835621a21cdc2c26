/*
 * Treats every error as handled and only emits Unit on dataLiveData, whatever the exception.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel

class SplashRetryErrorHandler(
    private val vm: SplashViewModel
) : (Throwable) -> Boolean {
    override fun invoke(exception: Throwable): Boolean {
        vm.dataLiveData.value = Unit
        return true
    }
}
