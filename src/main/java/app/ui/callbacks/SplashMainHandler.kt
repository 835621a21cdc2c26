package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

/**
 * Continues the splash flow by calling proceed on SplashActivity for each Unit event.
 */
class SplashMainHandler(private val activity: SplashActivity) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        activity.proceed()
    }
}
