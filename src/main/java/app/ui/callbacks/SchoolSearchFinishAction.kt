/*
 * Finishes school search with RESULT_OK, returning the activity's selectedIndex under the
 * EXTRA_RESULT_CODE extra.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

class SchoolSearchFinishAction(private val activity: SchoolSearchActivity) : () -> Unit {
    override fun invoke() {
        val resultIntent = Intent().apply { putExtra("EXTRA_RESULT_CODE", activity.selectedIndex) }
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }
}
