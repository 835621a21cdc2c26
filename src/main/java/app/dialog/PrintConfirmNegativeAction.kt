/*
 * A callable action that posts PrintConfirmDialogResult.Negative under the dialog's REQUEST_TAG
 * argument, if present, then always dismisses the dialog.
 */
package app.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class PrintConfirmNegativeAction(
    private val dialog: PrintConfirmDialog,
) : () -> Unit {
    override fun invoke() {
        // Without a tag, no result is posted.
        dialog.arguments?.getString("REQUEST_TAG")?.let {
            dialog.setFragmentResult(
                it,
                bundleOf("EXTRA_PRINT_CONFIRM_DIALOG_RESULT" to PrintConfirmDialogResult.Negative),
            )
        }
        dialog.dismiss()
    }
}
