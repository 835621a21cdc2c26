/*
 * Calls SplashActivity.proceed and ignores its Unit argument; it is the one-argument counterpart
 * of SplashProceedCallback.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

class SplashReadyCallback(private val activity: SplashActivity) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        activity.proceed()
    }
}
