/*
 * Shows an alert whose title and message name either a block or a warning, chosen by the TYPE
 * argument. Its confirm button sends NormalDialogConfirmResult to the caller through the fragment
 * result API and then dismisses. The arguments bundle drives everything: IS_CANCELABLE, TYPE and
 * REQUEST_TAG.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.TitleButtonBindingBase
import app.browser.BaseBindingDialogFragment
import app.common.setHtmlText
import app.view.clickThrottle
import com.ralrovel.eduzoneviewer.R

class AlertDialog : BaseBindingDialogFragment<TitleButtonBindingBase>(R.layout.dialog_alert) {

    override fun onStart() {
        super.onStart()
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Absent arguments or an absent key both give false, so back and outside taps cannot
        // dismiss unless the caller opts in.
        val cancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false

        isCancelable = cancelable
        dialog?.setCancelable(cancelable)


        // TYPE 0 means block, anything else warning
        val type = if (arguments?.getInt("TYPE") == 0) {
            // TYPE 0 is also what an arguments bundle without TYPE yields, since getInt defaults
            // to 0; null arguments compare unequal to 0 and fall to warning.
            getString(R.string.alert_block)
        } else {
            getString(R.string.alert_warning)
        }

        // The block or warning label fills the format argument of alert_title, and the result is
        // rendered as HTML.
        binding.alertTitle.setHtmlText(resources.getString(R.string.alert_title, type))
        binding.messageText.text = resources.getString(R.string.alert_noti1, type)


        binding.confirmButton.clickThrottle {

            // The tag is read at click time; without it no result is posted, yet the dialog still
            // closes.
            val requestTag = arguments?.getString("REQUEST_TAG")

            requestTag?.let {

                setFragmentResult(
                    requestKey = it,
                    result = bundleOf(
                        "EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult.NormalDialogConfirmResult
                    )
                )
            }
            dismiss()
        }
    }

}
