package com.ralrovel.eduzoneviewer.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.MessageDialogBinding
import app.browser.BaseBindingDialogFragment
import app.click.clicks
import app.common.dp
import app.dialog.DoNotSaveDialogAction
import com.ralrovel.eduzoneviewer.R

/**
 * Shown when a user without a ticket leaves a page with handwriting: it will not be saved.
 * Confirming reports [app.dialog.DoNotSaveResult.Confirm] under the "REQUEST_TAG" argument;
 * cancelling only closes.
 */
class DoNotSaveDialog : BaseBindingDialogFragment<MessageDialogBinding>(R.layout.dialog_do_not_save) {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveButton.clicks(DoNotSaveDialogAction(this))
        binding.negativeButton.clicks { dismiss() }
    }
}
