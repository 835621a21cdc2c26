/*
 * Closes the given NewMainActivity each time a Unit event is delivered to this callback.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class FinishHandler(private val activity: NewMainActivity) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        activity.finish()
    }
}
