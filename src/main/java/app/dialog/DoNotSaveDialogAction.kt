/*
 * A callable action that, when invoked, posts DoNotSaveResult.Confirm under the dialog's
 * REQUEST_TAG argument and then dismisses the dialog.
 */
package app.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralrovel.eduzoneviewer.ui.dialogs.DoNotSaveDialog

class DoNotSaveDialogAction(
    private val dialog: DoNotSaveDialog,
) : () -> Unit {
    override fun invoke() {
        // With no arguments or no tag, nothing is posted and the dialog is only dismissed.
        dialog.arguments?.getString("REQUEST_TAG")?.let {
            dialog.setFragmentResult(
                it,
                bundleOf("EXTRA_DO_NOT_SAVE_DIALOG_RESULT" to DoNotSaveResult.Confirm),
            )
        }
        dialog.dismiss()
    }
}
