/*
 * No-argument callback that closes the given web view activity by calling finish.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity

internal class FinishActivityAction(
    private val activity: NewWebViewActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
