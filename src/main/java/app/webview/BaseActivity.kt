package app.webview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel

/**
 * Base of the Hilt activity copies (splash, deep link, portal): a [BaseBindingActivity] whose
 * screens hand their view models over to have failures shown as dialogs ([observeViewModel]) and
 * loading shown as the overlay ([attachViewModel]), both through the shared network error handler.
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) : BaseBindingActivity<T>(layoutResId) {

    private val errorHandler by lazy { app.common.NetworkErrorHandler(app.common.NetworkErrorCallback(this, this)) }

    /** Shows the view model's failed calls as dialogs tagged with the call's tag. */
    fun observeViewModel(viewModel: BaseViewModel) {
        errorHandler.observeErrors(viewModel)
    }

    /** Shows the view model's loading events as the loading overlay. */
    fun attachViewModel(viewModel: BaseViewModel) {
        errorHandler.observeLoading(viewModel)
    }
}
