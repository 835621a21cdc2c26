/*
 * Bottom sheet offering two exclusive choices, printing with or without handwriting, held in one
 * flag. onViewCreated wires both rows to a local chooser that updates the flag and both check
 * marks together. OK sends the flag through the fragment result API under the tag named in the
 * arguments, then closes.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.PrintSheetBinding
import app.click.clicks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrovel.eduzoneviewer.R

/**
 * The print sheet: print with handwriting (the default) or without. OK reports
 * [WithdrawDialogResult.ConfirmResult] under "EXTRA_PRINT_BOTTOM_SHEET_DIALOG_RESULT" to the
 * "REQUEST_TAG" argument; closing reports nothing.
 */
class PrintBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Starts true, so the sheet opens with handwriting chosen.
     */
    private var withDraw = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    // The sheet's binding keeps only its root, so the views are looked up by id.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PrintSheetBinding(null, inflater.inflate(R.layout.fragment_print_bottom_sheet, container, false)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val withCheck = view.requireViewById<View>(R.id.with_write_check)
        val withoutCheck = view.requireViewById<View>(R.id.without_write_check)
        // Keeps the flag and both check views in step; the two marks always show opposite states.
        fun choose(value: Boolean) {
            withDraw = value
            withCheck.isSelected = value
            withoutCheck.isSelected = !value
        }
        // Runs once before any tap so the marks match the flag's starting value.
        choose(withDraw)
        view.requireViewById<View>(R.id.with_write_area).clicks { choose(true) }
        view.requireViewById<View>(R.id.without_write_area).clicks { choose(false) }
        view.requireViewById<View>(R.id.view_type_dialog_close).clicks { dismiss() }
        view.requireViewById<View>(R.id.print_select_ok).clicks {
            // With no REQUEST_TAG argument nothing is sent, yet the sheet still closes.
            arguments?.getString("REQUEST_TAG")?.let {
                setFragmentResult(it, bundleOf("EXTRA_PRINT_BOTTOM_SHEET_DIALOG_RESULT" to WithdrawDialogResult.ConfirmResult(withDraw)))
            }
            dismiss()
        }
    }
}
