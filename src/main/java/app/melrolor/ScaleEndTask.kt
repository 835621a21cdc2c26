/*
 * A Runnable that clears the view's isScaling flag whenever it is run.
 */
package app.melrolor

import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView

/** Ends a pinch for the fling check, posted a while after the zoom ends (see ImageDrawView). */
class ScaleEndTask(private val view: ImageDrawView) : Runnable {
    override fun run() {
        // Only sets the flag back to false; it never sets it to true.
        view.isScaling = false
    }
}
