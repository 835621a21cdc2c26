/*
 * Starts NewMainActivity from the web view screen, ignoring the Unit argument.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * Returns to NewMainActivity in a new, cleared task.
 */
class WebViewHomeNavigator(
    private val activity: WebViewActivity
) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        val intent = Intent(activity,  NewMainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the existing task, this web
        // view included, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
