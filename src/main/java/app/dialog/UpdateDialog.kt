/*
 * An update prompt that is never cancelable, with a width from dpToPx(300) and a height that wraps
 * its content. Each of its two buttons posts an UpdateDialogResult, confirm or cancel, under
 * EXTRA_UPDATE_DIALOG_RESULT to the REQUEST_TAG key and then dismisses, so a button press is the
 * only way to close it.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.TwoButtonBindingBase
import app.browser.BaseBindingDialogFragment
import app.common.dpToPx
import app.view.clickThrottle
import com.ralrovel.eduzoneviewer.R

class UpdateDialog : BaseBindingDialogFragment<TwoButtonBindingBase>(R.layout.dialog_update) {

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

        // Both flags are forced off whatever the arguments say, blocking back presses and outside
        // taps.
        isCancelable = false
        dialog?.setCancelable(false)
        binding.negativeBtn.clickThrottle {

            // When no tag is supplied, the caller learns nothing, though the dialog still closes.
            val requestTag = arguments?.getString("REQUEST_TAG")

            requestTag?.let {

                setFragmentResult(
                    requestKey = it,
                    result = bundleOf(
                        "EXTRA_UPDATE_DIALOG_RESULT" to UpdateDialogResult.UpdateDialogResultCancel
                    )
                )
            }
            dismiss()
        }

        binding.positiveBtn.clickThrottle {

            val requestTag = arguments?.getString("REQUEST_TAG")

            requestTag?.let {

                setFragmentResult(
                    requestKey = it,
                    result = bundleOf(
                        "EXTRA_UPDATE_DIALOG_RESULT" to UpdateDialogResult.UpdateDialogResultConfirm
                    )
                )
            }

            dismiss()
        }
    }
}
