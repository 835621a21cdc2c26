/*
 * Offers two choices, later or right now, and reports the pick as a RightNowResult under
 * EXTRA_CHANGE_PASSWORD_DIALOG_RESULT to the REQUEST_TAG key. The right-now result carries the
 * WEB_URL argument, which onViewCreated stores in webUrl before either button can be clicked.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.data.Logger
import app.binding.ChangeTimeDialogBaseBinding
import app.browser.BaseBindingDialogFragment
import app.view.clickThrottle
import com.ralrovel.eduzoneviewer.R

class ChangePasswordDialog: BaseBindingDialogFragment<ChangeTimeDialogBaseBinding>(R.layout.dialog_change_password) {


    /**
     * This holds null until onViewCreated runs, and stays null if WEB_URL is absent; in that case
     * the right-now result carries a null url.
     */
    var webUrl:String? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val cancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false

        isCancelable = cancelable
        webUrl = arguments?.getString("WEB_URL")
        dialog?.setCancelable(cancelable)

        // Choosing later sends RightNowDismissed, which carries no URL; the dialog closes whether
        // or not a tag exists.
        binding.changeNextTime.clickThrottle {

            val requestTag = arguments?.getString("REQUEST_TAG")

            requestTag?.let {

                setFragmentResult(
                    requestKey = it,
                    result = bundleOf(
                        "EXTRA_CHANGE_PASSWORD_DIALOG_RESULT" to RightNowResult.RightNowDismissed,
                    )
                )
            }
            dismiss()
        }

        binding.changeRightNow.clickThrottle {

            val requestTag = arguments?.getString("REQUEST_TAG")

            // Here url holds the request tag, not a web address; the address sent is webUrl.
            requestTag?.let { url ->
                Logger.msg("newbie webUrl=", webUrl, "msg")
                setFragmentResult(
                    requestKey = url,
                    result = bundleOf(
                        "EXTRA_CHANGE_PASSWORD_DIALOG_RESULT" to RightNowResult.RightNowSelectResult(
                            url = webUrl
                        ),
                    )
                )
            }

            dismiss()
        }



    }
}
