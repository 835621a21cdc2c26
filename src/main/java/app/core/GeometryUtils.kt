/*
 * Both functions return the same scope, which is cancelled when the view model is cleared.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** Gives handlers the coroutine scope of a view model they hold. */
object GeometryUtils {
    fun getViewModelScope(viewModel: ViewModel) = viewModel.viewModelScope

    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
}
