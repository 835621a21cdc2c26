/*
 * Sets the viewer's floating button tooltip to exPaprNo, then posts a runnable to that button so
 * it runs later on the UI thread, after the messages already queued.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.appcompat.widget.TooltipCompat
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

class ViewerPostTaskAction(private val activity: ViewerActivity) : () -> Unit {
    override fun invoke() {
        val exPaprNo = activity.exPaprNo
        TooltipCompat.setTooltipText(ViewerActivity.getBinding(activity).floatingButton, exPaprNo)
        val delayedRunnable = androidx.room.b_2(1, activity)
        ViewerActivity.getBinding(activity).floatingButton.post(delayedRunnable)
    }
}
