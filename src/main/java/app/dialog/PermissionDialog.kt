/*
 * A non-cancelable two-button dialog whose body text depends on the TYPE argument. Each button
 * sends a DialogResult, negative or positive, built from TYPE and the PUSH_STATUS parcelable. The
 * result goes back under REQUEST_TAG through the fragment result API, and the dialog is then
 * dismissed. Without arguments or a tag, a button only dismisses the dialog.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.TwoButtonBindingBase2
import app.browser.BaseBindingDialogFragment
import app.common.dpPx
import app.response.PushStatusResponse.PushState
import app.result.resultPairsOf
import app.view.bind
import com.ralrovel.eduzoneviewer.R

class PermissionDialog : BaseBindingDialogFragment<TwoButtonBindingBase2>(R.layout.dialog_permission) {

    override fun onResume() {
        super.onResume()
        // The size is set in onResume, when the dialog's window exists, fixing the width at 300 dp
        // and letting the height follow the content.
        dialog?.window?.setLayout(300.dpPx, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches then do nothing, so only the two buttons close the
        // dialog.
        this.isCancelable = false

        arguments?.let {
            // A missing TYPE reads as 0 and shows body1; any other value shows body2. With no
            // arguments, the layout's own title text stays.
            if (it.getInt("TYPE") == 0) {
                binding.titleText.text = getString(R.string.permission_dialog_body1)
            } else {
                binding.titleText.text = getString(R.string.permission_dialog_body2)
            }
        }

        binding.negativeBtn.bind {
            sendNegativeResult()
        }
        binding.positiveBtn.bind {
            sendPositiveResult()
        }
    }

    private fun sendNegativeResult() {
        val bundle = arguments
        val requestTag = bundle?.getString("REQUEST_TAG")
        if (bundle != null && requestTag != null) {
            val type = bundle.getInt("TYPE")
            // API 33 added the typed getParcelable. Older versions use the untyped call, and as?
            // turns a value of another type into null.
            val pushState = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("PUSH_STATUS", PushState::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("PUSH_STATUS") as? PushState
            }
            setFragmentResult(
                requestTag,
                bundleOf(*resultPairsOf(DialogResult.NegativeResult(type, pushState))),
            )
        }
        // Dismisses even when no result could be sent.
        dismiss()
    }

    private fun sendPositiveResult() {
        val bundle = arguments
        val requestTag = bundle?.getString("REQUEST_TAG")
        if (bundle != null && requestTag != null) {
            val type = bundle.getInt("TYPE")
            val pushState = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("PUSH_STATUS", PushState::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("PUSH_STATUS") as? PushState
            }
            setFragmentResult(
                requestTag,
                bundleOf(*resultPairsOf(DialogResult.PositiveResult(type, pushState))),
            )
        }
        // As in the negative path, the dialog closes whether or not a result was posted.
        dismiss()
    }
}
