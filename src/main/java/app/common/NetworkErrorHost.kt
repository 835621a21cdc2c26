package app.common

import androidx.fragment.app.Fragment
import app.exam.BindingHost

/** Fragments use the activities' error handler as it is; only the host differs. */
typealias CommonNetworkErrorHandler = NetworkErrorHandler

/** The error handler a binding fragment keeps. */
typealias FragmentHelper = NetworkErrorHandler

/** Hosts for [NetworkErrorHandler] other than an activity. */
object NetworkErrorHost {
    /**
     * A fragment shows errors through its activity's dialogs, observed for as long as its view
     * lives, so a recreated view does not observe twice.
     */
    @Suppress("FunctionName")
    fun FragmentHost(fragment: Fragment, host: BindingHost) =
        NetworkErrorCallback(fragment.requireActivity(), host, fragment.viewLifecycleOwner)
}
