/*
 * Routes a result bundle to the owner's onResult; handleResult adds only a companion-level call.
 */
package app.common

import android.os.Bundle

/** A screen that takes a dialog's result bundle; the result listeners hand it on. */
interface ResultOwner {
    fun onResult(result: Bundle)

    companion object {
        fun handleResult(owner: ResultOwner, result: Bundle) = owner.onResult(result)
    }
}
