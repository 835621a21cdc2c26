/*
 * Wraps SplashActivity.proceed as a no-argument function, for places that expect a Function0.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashProceedCallback(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.proceed()
    }
}
