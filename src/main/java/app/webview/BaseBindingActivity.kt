package app.webview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel
import app.common.NetworkErrorCallback
import app.common.NetworkErrorHandler
import app.common.ScreenNameSetter
import app.exam.ActivityCallback
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel

/**
 * Base activity that inflates layoutResId through data binding and routes network errors back to
 * itself as the callback.
 */
abstract class BaseBindingActivity<T : ViewDataBinding>(@param:LayoutRes private val layoutResId: Int) : AppCompatActivity(), ActivityCallback {


    private val viewModel: BaseActivityViewModel by viewModels()

    lateinit var binding: T

    private lateinit var commonNetworkErrorHandler: NetworkErrorHandler


    /**
     * Valid only after onCreate; commonNetworkErrorHandler is lateinit, so an earlier call throws.
     */
    fun handleNetworkErrors(viewModel: BaseViewModel) {
        commonNetworkErrorHandler.handleErrors(viewModel)
    }

    fun clearNetworkErrors(viewModel: BaseViewModel) {
        commonNetworkErrorHandler.clearErrors(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set right after super.onCreate, so subclasses can use views once their own
        // super.onCreate returns.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        commonNetworkErrorHandler = NetworkErrorHandler(NetworkErrorCallback(this, this))
    }
    override fun onResume() {
        super.onResume()
        // Screen name is the lowercase simple class name, e.g. "MainActivity" becomes
        // "mainactivity".
        ScreenNameSetter(javaClass.simpleName.lowercase())
    }



}
