package app.webview

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel
import app.common.NetworkErrorCallback
import app.common.NetworkErrorHandler

/**
 * Base of the screens that show a view model's errors and loading separately (splash, deep link,
 * portal): observeViewModel shows its errors, attachViewModel its loading overlay.
 */
abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) : BaseBindingActivity<T>(layoutResId) {
    private val errorHandler by lazy { NetworkErrorHandler(NetworkErrorCallback(this, this)) }

    fun observeViewModel(viewModel: BaseViewModel) = errorHandler.observeErrors(viewModel)

    fun attachViewModel(viewModel: BaseViewModel) = errorHandler.observeLoading(viewModel)
}
