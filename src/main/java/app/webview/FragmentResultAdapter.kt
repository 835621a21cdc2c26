/*
 * Adapts a plain two-argument function to FragmentResultListener, passing each result's request
 * key and bundle straight through.
 */
package app.webview

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Lets a plain (requestKey, bundle) function listen for fragment results. */
class FragmentResultAdapter(private val listener: (String, Bundle) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = listener(requestKey, result)
}
