/*
 * Exposes the IO dispatcher as a static field that Java can read without a getter.
 */
package app.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that PDF pages are rendered on, as the view-model component provides it. */
object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
