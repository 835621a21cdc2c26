/*
 * Base fragment that inflates the data-binding layout given to its constructor and stores it in a
 * public field for subclasses. It also shares the activity-scoped view model. The late-initialised
 * helper must be assigned by a subclass before anything reads it.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.common.FragmentHelper
import app.exam.BindingHost
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel

open class BaseBindingFragment<T : ViewDataBinding>(@LayoutRes private val layoutResId: Int) : Fragment(), BindingHost {

    private val viewModel: BaseActivityViewModel by activityViewModels()

    var _binding : T? = null
    lateinit var commonNetworkErrorHandler: FragmentHelper

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false).also { _binding = it }!!.root

}
