/*
 * Hides the status and navigation bars through the window's insets controller; when the window has
 * no controller, nothing is hidden.
 */
package app.app.ui

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/** Full-screen handling for the splash on API 30 and above. */
object WindowHelper {
    @RequiresApi(Build.VERSION_CODES.R)
    fun hideSystemBars(window: Window) {
        window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
    }
}
