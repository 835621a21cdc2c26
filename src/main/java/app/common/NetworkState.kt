/*
 * Asks ConnectivityManager for the active network's capabilities. A missing service, no active
 * network or no capabilities all give false.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has an active network that reaches the internet; the web page screens check
 * it before loading and show the connection error dialog when it is false.
 */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = cm.activeNetwork ?: return false
    // The internet capability means the network is set up to reach the internet, not that the
    // connection has been verified.
    return cm.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
