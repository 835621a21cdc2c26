/*
 * Runs logoutTask in the web view model's scope and ignores the Unit argument; no tag or error
 * handler is passed to launchApiCall.
 */
package app.ui.callbacks

import app.core.GeometryUtils
import app.coroutines.logoutTask
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

class WebViewRefreshCallback(private val model: WebViewViewModel) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(model) { GeometryUtils.getViewModelScope(model).launchApiCall(
            block = { logoutTask(model) }
        ) }
    }
}
