/*
 * A general title-and-message dialog configured entirely from arguments, with a fixed width from
 * dpToPx(300) and a height that wraps its content. Clicks go to PositiveClickListener and
 * NegativeClickListener, function objects holding the dialog. Each reads REQUEST_TAG when clicked,
 * posts an AlertDialogResult under EXTRA_NORMAL_DIALOG_RESULT, then dismisses. Both outcomes share
 * one key, so callers tell confirm from cancel by the object's type.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.ConfirmDialogBindingBase
import app.browser.BaseBindingDialogFragment
import app.common.dpToPx
import app.common.setHtmlText
import app.view.clickThrottle
import com.ralrovel.eduzoneviewer.R

class TitleMessageDialog : BaseBindingDialogFragment<ConfirmDialogBindingBase>(R.layout.dialog_title) {

    companion object {
        const val requestId = 0
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            dpToPx(300),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only the fragment flag is set here. A missing value means the dialog cannot be canceled.
        isCancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false

        // With null arguments, the texts and button visibility stay as the layout defines them.
        arguments?.let { args ->
            binding.title.text = args.getString("TITLE")
            binding.message.text = args.getString("MESSAGE")
            // With USE_HTML_MESSAGE true, the message is rendered as HTML, and a missing message
            // becomes an empty string.
            if (args.getBoolean("USE_HTML_MESSAGE")) {
                binding.message.setHtmlText(args.getString("MESSAGE") ?: "")
            } else {

                binding.message.text = args.getString("MESSAGE")
            }

            // These keys must hold string resource ids; a missing key gives 0, which getString
            // cannot resolve and throws on.
            binding.positiveBtn.text = getString(args.getInt("POSITIVE_BUTTON_TEXT"))
            binding.negativeBtn.text = getString(args.getInt("NEGATIVE_BUTTON_TEXT"))
            // GONE also frees the button's space, leaving the positive button alone.
            binding.negativeBtn.visibility = if(args.getBoolean("USE_NEGATIVE_BUTTON"))  View.VISIBLE else View.GONE
        }

        binding.negativeBtn.clickThrottle(NegativeClickListener(this))

        binding.positiveBtn.clickThrottle(PositiveClickListener(this))
    }


}



/**
 * Sends AlertDialogResultConfirm to the tag's listener if a tag exists, and dismisses either way.
 */
internal class PositiveClickListener(val thiz: TitleMessageDialog) : () -> Unit {
    override fun invoke() {

        val requestTag = thiz.arguments?.getString("REQUEST_TAG")

        requestTag?.let {

            thiz.setFragmentResult(
                requestKey = it,
                result = bundleOf(
                    "EXTRA_NORMAL_DIALOG_RESULT" to AlertDialogResult.AlertDialogResultConfirm
                )
            )
        }
        thiz.dismiss()
    }

}
/**
 * Sends AlertDialogResultCancel under the same key as the confirm result, and dismisses either
 * way.
 */
internal class NegativeClickListener(val thiz: TitleMessageDialog) : () -> Unit {
    override fun invoke() {

        val requestTag = thiz.arguments?.getString("REQUEST_TAG")

        requestTag?.let {

            thiz.setFragmentResult(
                requestKey = it,
                result = bundleOf(
                    "EXTRA_NORMAL_DIALOG_RESULT" to AlertDialogResult.AlertDialogResultCancel
                )
            )
        }

        thiz.dismiss()
    }

}
