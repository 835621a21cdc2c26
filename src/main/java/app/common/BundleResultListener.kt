/*
 * Forwards each received result bundle, without its request key, to ResultOwner.handleResult for
 * owner.
 */
package app.common

import android.os.Bundle

class BundleResultListener(private val owner: ResultOwner) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        ResultOwner.handleResult(owner, bundle)
    }
}
