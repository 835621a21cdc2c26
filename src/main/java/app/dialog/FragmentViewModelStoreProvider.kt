/*
 * Wraps a store-owner lambda and calls it again on every invoke.
 */
package app.dialog

import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = provider()
}
