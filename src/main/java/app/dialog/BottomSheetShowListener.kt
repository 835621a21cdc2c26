/*
 * Swaps the bottom sheet's container background for a rounded drawable each time the dialog is
 * shown, using the picker fragment's context to load it.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrovel.eduzoneviewer.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: ColorPickerDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if this listener is attached to a dialog that is not
        // a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If the Material sheet container is not found, the background stays unchanged.
        bottomSheet?.let {
            it.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.rounded_bottom_sheet_background
            )
        }
    }
}
