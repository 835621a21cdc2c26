/*
 * Two-button print confirmation dialog whose buttons hand off to action objects that hold the
 * dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.TwoButtonDialogBinding2
import app.browser.BaseBindingDialogFragment
import app.click.clicks
import app.common.dp
import com.ralrovel.eduzoneviewer.R

/**
 * Asks once a day before the first print. Both buttons report a [PrintConfirmResult] under the
 * "REQUEST_TAG" argument and close.
 */
class PrintConfirmDialog : BaseBindingDialogFragment<TwoButtonDialogBinding2>(R.layout.dialog_print) {
    override fun onStart() {
        super.onStart()
        // Fixes the width at 300 dp, converted to pixels, and lets the height follow the content;
        // this is done in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveButton.clicks(PrintConfirmPositiveAction(this))
        binding.negativeButton.clicks(PrintConfirmNegativeAction(this))
    }
}
