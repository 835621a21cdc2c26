/*
 * On a reload signal, calls the splash ViewModel's initialize again and ignores its argument.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashReloadHandler(private val activity: SplashActivity) : (Unit) -> Unit {
    override fun invoke(use: Unit) {
        activity.viewModel.initialize()
    }
}
