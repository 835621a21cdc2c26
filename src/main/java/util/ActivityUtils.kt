/*
 * Wraps three window and fragment-result calls as static helpers. hostOf returns the activity
 * unchanged. setSystemBars switches edge-to-edge drawing and the status bar icon tone on the
 * activity's window. listenForResult forwards a fragment result from the host's fragment manager
 * to a plain lambda.
 */
package util

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Small window and fragment-result helpers for full-screen activities (the viewer).
 */
object ActivityUtils {

    /** The activity that hosts dialogs and results for [activity]: itself. */
    @JvmStatic
    fun hostOf(activity: FragmentActivity): FragmentActivity = activity

    /**
     * Lays the content under the system bars when [fullScreen], and picks dark status bar icons
     * unless [lightStatusBarIcons].
     */
    @JvmStatic
    fun setSystemBars(host: FragmentActivity, fullScreen: Boolean, lightStatusBarIcons: Boolean) {
        // Passing !fullScreen means full-screen content is no longer inset by the system bars, so
        // the layout has to pad itself for them.
        WindowCompat.setDecorFitsSystemWindows(host.window, !fullScreen)
        // Light-appearance status bars draw dark icons, hence the negation: lightStatusBarIcons =
        // true gives isAppearanceLightStatusBars = false.
        WindowCompat.getInsetsController(host.window, host.window.decorView)
            .isAppearanceLightStatusBars = !lightStatusBarIcons
    }

    /** Hears the dialog or sheet result reported under [requestKey] while [owner] lives. */
    @JvmStatic
    fun listenForResult(owner: LifecycleOwner, host: FragmentActivity, requestKey: String, listener: (String, Bundle) -> Unit) {
        // The listener is tied to owner's lifecycle. Results arrive only while owner is at least
        // started, and the listener is removed when owner is destroyed. A later registration under
        // the same key replaces this one.
        host.supportFragmentManager.setFragmentResultListener(requestKey, owner) { key, bundle -> listener(key, bundle) }
    }
}
