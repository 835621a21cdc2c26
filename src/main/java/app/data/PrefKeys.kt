/*
 * Shared Hawk key names and the view models' debug logging helper.
 */
package app.data

import timber.log.Timber

/** Hawk key of the signed-in member's info (ResMine). */
const val PREF_MINE = "PREF_MINE"

/** Hawk key of the device id the server binds tokens to. */
const val PREF_APP_ID = "PREF_APP_ID"

/** Debug log line used by the view models. */
fun msg(text: String) {
    // Writes the text at Timber's debug level.
    Timber.d(text)
}
