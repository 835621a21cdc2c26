/*
 * Thin wrappers that forward the app's log calls to Timber at fixed levels, plus a cast read of a
 * stored link through HawkStore.
 */
package app.data

import app.response.ResWebViewUrl
import timber.log.Timber

/**
 * The app's debug log, written through Timber, and the typed read of a stored link that the URL
 * helpers make.
 */
object Logger {
    /**
     * e and error both log at error level with the message as given.
     */
    fun e(message: String) = Timber.e(message)

    fun error(message: String) = Timber.e(message)

    fun warn(message: String) = Timber.w(message)

    fun info(message: String) = Timber.i(message)

    /** Logs a label and its value under the given tag. */
    fun log(label: String, value: Any?, tag: String) = Timber.tag(tag).d("%s%s", label, value)

    /**
     * Forwards to log unchanged, so both names write the same debug line.
     */
    fun msg(label: String, value: Any?, tag: String) = log(label, value, tag)

    /**
     * Reads the link stored under key; an unknown key, or Hawk not built yet, gives an empty
     * in-app link. Mode 0 is the only mode the callers use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPref(mode: Int, key: String): T =
        HawkStore.getValue(ResWebViewUrl.LinkInfo(key, "", true), key) as T
}
