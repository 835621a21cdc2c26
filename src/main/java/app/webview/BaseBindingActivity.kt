/*
 * Base activity that binds the layout in onCreate, creates the network error handler, then calls
 * initViews. It also wires the up arrow to an optional action, can add a home menu item, and sets
 * the screen name on every resume. The error methods need onCreate to have run first.
 */
package app.webview

import android.os.Bundle
import androidx.activity.viewModels
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.MenuProvider
import com.ralrovel.eduzoneviewer.R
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


    /**
     * Created on first access and kept across configuration changes, as viewModels() does.
     */
    private val viewModel: BaseActivityViewModel by viewModels()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    private lateinit var commonNetworkErrorHandler: NetworkErrorHandler

    /**
     * While null, the up arrow falls back to the back dispatcher in onSupportNavigateUp.
     */
    private var upAction: View.OnClickListener? = null


    /**
     * Valid only after onCreate; commonNetworkErrorHandler is lateinit, so an earlier call throws.
     */
    fun handleNetworkErrors(viewModel: BaseViewModel) {
        // Hands the view model's errors to the handler.
        commonNetworkErrorHandler.handleErrors(viewModel)
    }

    /**
     * Same precondition as handleNetworkErrors: the handler exists only after onCreate.
     */
    fun clearNetworkErrors(viewModel: BaseViewModel) {
        commonNetworkErrorHandler.clearErrors(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set right after super.onCreate, so subclasses can use views once their own
        // super.onCreate returns.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        // The activity serves as both arguments of the callback. The handler exists before
        // initViews runs, so initViews may already use the error methods.
        commonNetworkErrorHandler = NetworkErrorHandler(NetworkErrorCallback(this, this))
        // Runs inside the base onCreate, so it comes before any code a subclass puts after its own
        // super.onCreate call.
        initViews()
    }

    /** Sets up the screen's views and action bar once the layout is bound. */
    open fun initViews() {}

    fun setActionBarTitle(@StringRes titleResId: Int) {
        // Does nothing when the theme has no action bar.
        supportActionBar?.setTitle(titleResId)
    }

    /** The action bar's up arrow runs this action (close or back). */
    fun setActionBarAction(action: View.OnClickListener) {
        upAction = action
        // Turning on the arrow is what makes a tap reach onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Adds a home button to the action bar that runs this action. */
    fun addActionBarHomeButton(action: View.OnClickListener) {
        // The item is added through a MenuProvider bound to the activity, so the menu builds it
        // whenever it is created.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.action_home, Menu.NONE, R.string.home)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items leaves them to other handlers.
                if (menuItem.itemId != R.id.action_home) return false
                // The window's decor view stands in as the clicked view.
                action.onClick(window.decorView)
                return true
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Elvis fallback runs only when upAction is null, since onClick returns Unit;
        // otherwise back is pressed. Either way the method returns true.
        upAction?.onClick(window.decorView) ?: onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** Shows the view model's failures as dialogs. */
    fun handleNetworkErrorOnce(viewModel: BaseViewModel) = commonNetworkErrorHandler.observeErrors(viewModel)

    /** Shows the view model's loading overlay. */
    fun handleNetworkError(viewModel: BaseViewModel) = commonNetworkErrorHandler.observeLoading(viewModel)
    override fun onResume() {
        // Each resume builds a new ScreenNameSetter, so returning to a screen reports its name
        // again.
        super.onResume()
        // Screen name is the lowercase simple class name, e.g. "MainActivity" becomes
        // "mainactivity".
        ScreenNameSetter(javaClass.simpleName.lowercase())
    }



}
