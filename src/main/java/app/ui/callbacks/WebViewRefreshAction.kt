/*
 * Launches logoutTask for the web view model through launchApiCall in the model's scope, leaving
 * every other argument at its default.
 */
package app.ui.callbacks

import app.base.viewmodel.BaseViewModel
import app.coroutines.logoutTask
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel

class WebViewRefreshAction(private val model: WebViewViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(model) { GeometryUtils.scopeOf(model).launchApiCall(
            block = { logoutTask(model) },
        ) }
    }
}
