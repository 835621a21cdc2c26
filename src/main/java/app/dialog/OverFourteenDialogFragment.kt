/*
 * Shows the over-fourteen notice with three actions. "Do not show" and "close" each pass an
 * OverFourteenResult to sendFragmentResult when a REQUEST_TAG is present, then dismiss. The third
 * action launches a web view intent for WEB_URL through an activity-result launcher whose callback
 * is OverFourteenVerifyResultHandler. onViewCreated copies WEB_URL into a field before any click
 * can read it.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.binding.DialogNoticeBindingBase
import app.browser.BaseBindingDialogFragment
import app.click.clicks
import app.common.createWebViewIntentWithKind
import app.common.setHtml
import app.result.sendFragmentResult
import com.ralrovel.eduzoneviewer.R

class OverFourteenDialogFragment :
    BaseBindingDialogFragment<DialogNoticeBindingBase>(R.layout.dialog_over_fourteen) {

    override fun onStart() {
        super.onStart()
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = arguments?.getBoolean("IS_CANCELABLE") ?: false
        // Stored here for the changeGoTo click; if it is null, that button only dismisses.
        webUrl = arguments?.getString("WEB_URL")
        dialog?.setCancelable(arguments?.getBoolean("IS_CANCELABLE") ?: false)
        binding.dialogTitle.setHtml(getString(R.string.over_fourteen_title))
        binding.noti1.setHtml(getString(R.string.over_fourteen_noti1))
        binding.tvDoNotShowWeek.clicks {
            arguments?.getString("REQUEST_TAG")?.let {
                sendFragmentResult(
                    bundleOf("EXTRA_OVER_FOURTEEN_DIALOG_RESULT" to OverFourteenResult.OverFourteenDoNotShowResult),
                    this,
                    it
                )
            }
            dismiss()
        }
        binding.tvClose.clicks {
            arguments?.getString("REQUEST_TAG")?.let {
                sendFragmentResult(
                    bundleOf("EXTRA_OVER_FOURTEEN_DIALOG_RESULT" to OverFourteenResult.OverFourteenCloseResult),
                    this,
                    it
                )
            }
            dismiss()
        }
        // Launches a web view with the identity-verification title and URL type "URL_TYPE_NONE".
        binding.changeGoTo.clicks {
            webUrl?.let {
                resultLauncher.launch(
                    createWebViewIntentWithKind(
                        requireContext(),
                        "URL_TYPE_NONE",
                        getString(R.string.over_fourteen_identity_verification),
                        it
                    )
                )
            }
            // Dismisses even when WEB_URL is null and nothing was launched.
            dismiss()
        }
    }

    private var webUrl: String? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            OverFourteenVerifyResultHandler(this)
        )

    companion object
}
