/*
 * Gives screens two shorter names for the base activity's error and loading observers.
 */
package app.webview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel

/**
 * Base of the splash, deep-link and portal screens: a [BaseBindingActivity] whose screens hand
 * their view models over to have failures shown as dialogs ([observeViewModel]) and loading shown
 * as the overlay ([attachViewModel]).
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) : BaseBindingActivity<T>(layoutResId) {
    /**
     * Same as handleNetworkErrorOnce, so failures show as dialogs; call it only after onCreate,
     * since the handler is set up there.
     */
    fun observeViewModel(viewModel: BaseViewModel) = handleNetworkErrorOnce(viewModel)

    /**
     * Same as handleNetworkError, so loading shows as the overlay; it has the same after-onCreate
     * rule.
     */
    fun attachViewModel(viewModel: BaseViewModel) = handleNetworkError(viewModel)
}
