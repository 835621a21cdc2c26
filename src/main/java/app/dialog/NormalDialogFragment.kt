/*
 * Shows a message dialog with one or two buttons, set up entirely from its arguments bundle.
 * onViewCreated reads the cancelable flag, the message and the button labels. The message can come
 * from HTML, a string resource or plain text. It then wires each button to pass a
 * NormalDialogResult2 to sendFragmentResult under the REQUEST_TAG argument before dismissing.
 * onStart sizes the window once the dialog is up.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.TwoButtonDialogBindingBase
import app.browser.BaseBindingDialogFragment
import app.click.clicks
import app.common.dp
import app.common.setHtml
import app.result.sendFragmentResult
import com.ralrovel.eduzoneviewer.R

class NormalDialogFragment :
    BaseBindingDialogFragment<TwoButtonDialogBindingBase>(R.layout.dialog_normal) {
    override fun onStart() {
        super.onStart()
        // Width is fixed at 300 dp whatever the content; height wraps it.
        dialog?.window?.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or key both give false, so the dialog is non-cancelable unless asked
        // otherwise; the flag is also applied to the Dialog itself.
        isCancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false
        dialog?.setCancelable(arguments?.getBoolean("IS_CANCELABLE") ?: false)
        arguments?.let {
            if (it.getBoolean("USE_HTML_MESSAGE")) {
                binding.message.setHtml(it.getString("MESSAGE") ?: "")
            } else {
                // A MESSAGE_ID that is absent or -1 means no resource was given, so the plain
                // MESSAGE string is used; if that is null too, the text is empty.
                if (it.getInt("MESSAGE_ID", -1) != -1) {
                    binding.message.text = getString(it.getInt("MESSAGE_ID"))
                } else {
                    binding.message.text = it.getString("MESSAGE")
                }
            }
            // Button labels are string resource ids, not literal text.
            binding.positiveBtn.text = getString(it.getInt("POSITIVE_BUTTON_TEXT"))
            binding.negativeBtn.text = getString(it.getInt("NEGATIVE_BUTTON_TEXT"))
            // An absent USE_NEGATIVE_BUTTON reads as false, so the negative button is hidden by
            // default.
            binding.negativeBtn.visibility =
                if (!it.getBoolean("USE_NEGATIVE_BUTTON")) View.GONE else View.VISIBLE
        }
        binding.negativeBtn.clicks {
            // Without a REQUEST_TAG no result is sent, but the dialog still dismisses.
            arguments?.getString("REQUEST_TAG")?.let {
                sendFragmentResult(
                    bundleOf("EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult2.NormalDialogNegativeResult),
                    this,
                    it
                )
            }
            dismiss()
        }
        binding.positiveBtn.clicks {
            arguments?.getString("REQUEST_TAG")?.let {
                sendFragmentResult(
                    bundleOf("EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult2.NormalDialogPositiveResult),
                    this,
                    it
                )
            }
            dismiss()
        }
    }

    companion object
}
