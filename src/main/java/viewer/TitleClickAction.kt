/*
 * Shows a short toast reading exPaprNo followed by fileType in parentheses, both read from the
 * activity at tap time.
 */
package viewer

import android.widget.Toast
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Repeated taps on the viewer title show the paper's number and file type (for support calls).
 */
class TitleClickAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, "${activity.exPaprNo} (${activity.fileType})", Toast.LENGTH_SHORT).show()
    }
}
