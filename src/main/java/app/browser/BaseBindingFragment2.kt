/*
 * Lets a fragment name its layout once and get a typed binding, whose root becomes the fragment's
 * view.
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
import common.ActivityResultHelper

/**
 * Fragment base of the web page fragment: inflates [layoutResId] through data binding and keeps
 * the binding (valid from onCreateView until the view is destroyed) and the fragment's
 * [ActivityResultHelper].
 */
abstract class BaseBindingFragment2<T : ViewDataBinding>(@LayoutRes private val layoutResId: Int) : Fragment() {

    /**
     * Reading this before onCreateView throws, as with any lateinit property that has not been
     * set.
     */
    lateinit var binding: T

    var resultHelper: ActivityResultHelper? = null

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<T>(inflater, layoutResId, container, false).also { binding = it }.root
}
