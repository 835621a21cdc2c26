/*
 * Passes dialog results between fragments through the parent fragment manager and builds the
 * bundle entries for a permission result.
 */
package app.result

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.DialogResult

/** Hands a dialog's result to whoever listens under requestKey on the fragment's manager. */
fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    // Listeners on the parent fragment manager under requestKey get the bundle; with none
    // registered yet, the manager keeps the result for a later listener.
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}

/** The bundle entries that carry a permission dialog's result, as PermissionResultHandler reads them. */
fun resultPairsOf(result: DialogResult): Array<Pair<String, Any?>> =
    arrayOf("EXTRA_PERMISSION_DIALOG_RESULT" to result)
