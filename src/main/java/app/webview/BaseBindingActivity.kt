package app.webview

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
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
        initViews()
    }

    /** Header set-up for subclasses; runs once the binding is set, before their own onCreate work. */
    open fun initViews() {}

    /** The screen's header is the window's action bar, so its title is the activity title. */
    fun setActionBarTitle(@StringRes title: Int) {
        setTitle(title)
    }

    private var actionBarAction: View.OnClickListener? = null

    /** The header's close control: the action bar's up button runs it. */
    fun setActionBarAction(listener: View.OnClickListener) {
        actionBarAction = listener
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val action = actionBarAction ?: return super.onSupportNavigateUp()
        action.onClick(null)
        return true
    }
    override fun onResume() {
        super.onResume()
        // Screen name is the lowercase simple class name, e.g. "MainActivity" becomes
        // "mainactivity".
        ScreenNameSetter(javaClass.simpleName.lowercase())
    }



}
