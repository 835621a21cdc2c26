/*
 * Returns SchemeActivity's default view model factory on demand; a ViewModelProvider is built from
 * such a factory together with a ViewModelStore like the one SchemeHelperCallback returns.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeDataCallback(private val activity: SchemeActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
