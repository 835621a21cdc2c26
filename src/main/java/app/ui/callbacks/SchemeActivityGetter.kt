/*
 * Returns the activity's defaultViewModelCreationExtras, read again on each call and typed only as
 * Any?.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeActivityGetter(private val activity: SchemeActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.defaultViewModelCreationExtras
    }
}
