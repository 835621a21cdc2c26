/*
 * Handles the answer screen's result by copying the returned scroll position into the viewer's
 * view model. The viewer reads that value on the next open.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * AnswerActivity's result for the viewer: the scroll position it hands back (RESULT_OK with
 * EXTRA_ANSWER_SCROLL_POSITION) is kept for the next time it opens. ViewerResultCallback has the
 * same body merged with a datatransport WorkInitializer lambda that reads the library's private
 * fields, so it stays out of the build and this takes its viewer role.
 */
class ViewerAnswerResultCallback(private val activity: ViewerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, or no intent, leaves the stored position as it is.
        val data = result.data
        // Both conditions are needed: a cancelled result, or an OK result without an intent,
        // writes nothing.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // An OK intent without the extra gives the default 0, which sets the position back to
            // the top.
            activity.viewModel.answerScrollPosition = data.getIntExtra("EXTRA_ANSWER_SCROLL_POSITION", 0)
        }
    }
}
