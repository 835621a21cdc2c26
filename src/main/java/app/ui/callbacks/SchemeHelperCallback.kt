/*
 * Returns SchemeActivity's ViewModelStore, read on each call rather than captured when the
 * callback is built.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelStore
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeHelperCallback(private val activity: SchemeActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
