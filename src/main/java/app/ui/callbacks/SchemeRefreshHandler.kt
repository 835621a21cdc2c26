/*
 * On a refresh signal, reruns the ViewModel's version check and ignores the Unit argument.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeRefreshHandler(private val activity: SchemeActivity) : (Unit) -> Unit {
    override fun invoke(use: Unit) {
        activity.viewModel.checkVersion()
    }
}
