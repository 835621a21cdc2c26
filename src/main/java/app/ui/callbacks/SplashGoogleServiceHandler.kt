/*
 * A fragment-result listener that ends the splash screen.
 */
package app.ui.callbacks

import android.os.Bundle
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

/**
 * Closes the app once the user has read that Google Play services are missing: sign-in tokens,
 * push and the version check all need them.
 */
class SplashGoogleServiceHandler(private val activity: SplashActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // Ignores the key and the bundle, so any result from the dialog closes the screen.
        activity.finish()
    }
}
