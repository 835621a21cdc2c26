package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.FiveViewBinding
import app.browser.BaseBindingDialogFragment
import app.common.setHtmlText
import app.view.clickThrottle
import com.ralrovel.eduzoneviewer.R

/**
 * A login alert whose title and first notice embed a block or warning label. The side text and the
 * HTML closing line follow the same flag. Confirm posts NormalDialogResultHolderOk under
 * EXTRA_NORMAL_DIALOG_RESULT, so listeners on that key receive this type here rather than the
 * NormalDialogResult that AlertDialog sends.
 */
class LoginAlertDialog: BaseBindingDialogFragment<FiveViewBinding>(R.layout.dialog_login_alert) {


    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val cancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false

        isCancelable = cancelable
        dialog?.setCancelable(cancelable)

        // TYPE 0 means block, anything else warning
        val isBlock:Boolean = arguments?.getInt("TYPE") == 0
        // isBlock is false when arguments are null, because null never equals 0. A bundle lacking
        // TYPE yields 0 and shows block.
        val titleType = if (isBlock) getString(R.string.alert_block) else getString(R.string.alert_warning)

        binding.alertTitle.setHtmlText(resources.getString(R.string.login_alert_title, titleType))
        binding.noti1.setHtmlText(resources.getString(R.string.login_alert_noti, titleType))
        // This side text is set as plain text, unlike the HTML lines around it.
        binding.rightView.text = if (isBlock) getString(R.string.login_alert_block_noti) else getString(R.string.login_alert_warning_noti)
        binding.alertEnd.setHtmlText(getString(R.string.login_alert_noti2))

        binding.confirmButton.clickThrottle {

            val requestTag = arguments?.getString("REQUEST_TAG")

            // Without a tag the result is skipped, but the dismiss below still runs.
            requestTag?.let {

                setFragmentResult(
                    requestKey = it,
                    result = bundleOf(
                        "EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResultHolder.NormalDialogResultHolderOk,
                    )
                )
            }
            dismiss()
        }
    }
}
