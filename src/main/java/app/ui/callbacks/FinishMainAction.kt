/*
 * Closes the main activity when a Unit event arrives; the value itself is ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class FinishMainAction(private val activity: NewMainActivity) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.finish()
    }
}
