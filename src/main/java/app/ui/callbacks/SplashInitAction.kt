/*
 * Starts the splash view model's initialization when a Unit event arrives; the value itself is
 * ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashInitAction(private val activity: SplashActivity) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.viewModel.initialize()
    }
}
