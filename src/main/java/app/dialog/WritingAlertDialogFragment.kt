/*
 * Single-button alert shown from a fixed layout; its only action dismisses the dialog, and it
 * sends no result.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.SingleButtonBinding
import app.browser.BaseBindingDialogFragment
import app.click.clicks
import app.common.dp
import com.ralrovel.eduzoneviewer.R

class WritingAlertDialogFragment :
    BaseBindingDialogFragment<SingleButtonBinding>(R.layout.dialog_writing_alert) {
    override fun onStart() {
        super.onStart()
        // Width is fixed at 300 dp and height wraps content, reapplied every time the dialog
        // starts.
        dialog?.window?.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveBtn.clicks {
            dismiss()
        }
    }
}
