package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Finishes the viewer with result -1 (RESULT_OK).
 */
class ViewerResultSender(private val activity: ViewerActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val intent = Intent()
        // The extra is attached only after drawing; otherwise the caller gets an empty intent.
        if (activity.viewModel.hasDrawn) {
            val exPaprNo = activity.exPaprNo
            intent.putExtra("EXTRA_RESULT_KEY", exPaprNo)
        }
        activity.setResult(-1, intent)
        activity.finish()
    }
}
