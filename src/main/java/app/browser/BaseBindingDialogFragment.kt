/*
 * Base dialog fragment that inflates the data-binding layout given to its constructor and keeps
 * the binding only while the view exists. It also clears the dialog window background. Subclasses
 * read binding from onCreateView onward. Reading it after onDestroyView throws, because the
 * backing field is reset to null there.
 */
package app.browser

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseBindingDialogFragment<T : ViewDataBinding>(@LayoutRes private val layoutResId: Int) : DialogFragment() {

    private var _binding : T? = null
    /** Valid between onCreateView and onDestroyView. */
    val binding : T get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<T>(inflater, layoutResId, container, false).also { _binding = it }!!.root

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. With the window
        // background transparent, only the inflated layout draws a visible background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
