/*
 * Passes each result bundle, request key ignored, to ResultOwner.handleResult with owner.
 */
package app.common

import android.os.Bundle

class DialogResultListener(private val owner: ResultOwner) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        ResultOwner.handleResult(owner, bundle)
    }
}
