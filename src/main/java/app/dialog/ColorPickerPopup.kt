/*
 * Shows the same palette-and-favourites picker as a plain dialog placed just below an anchor view
 * and centred on it horizontally. onResume positions the window from the anchor's on-screen
 * location. onPause dismisses the popup, so it does not outlive its host being paused. On
 * dismissal the favourites are saved, and onColorSelected receives the view model's current
 * favoriteColors value together with showPreview and lastColor.
 */
package app.dialog

import adapters.ColorPageAdapter
import adapters.ColorRowAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ColorPickerBindingBase
import app.browser.BaseBindingDialogFragment
import app.common.dpPx
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ColorPickerPopup(
    private val anchorView: View,
    private val initialColor: Int,
    private val showPreview: Boolean,
    private val onColorSelected: (color: Int, showPreview: Boolean, lastColor: Int?) -> Unit,
) : BaseBindingDialogFragment<ColorPickerBindingBase>(R.layout.fragment_color_picker_dialog) {

    // Made by the activity's Hilt factory, as ColorPickerDialog's (the popup has no factory of its own).
    private val viewModel: ColorPickerViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private lateinit var colorPickerAdapter: ColorRowAdapter
    private lateinit var colorPageAdapter: ColorPageAdapter
    /**
     * Null until onViewCreated sets it to initialColor. It is passed out as the third callback
     * argument.
     */
    private var lastColor: Int? = null

    override fun onPause() {
        super.onPause()
        // Because pausing dismisses the popup, onDismiss also runs on every pause, saving
        // favourites and calling onColorSelected.
        dismiss()
    }

    override fun onResume() {
        super.onResume()

        val anchorOffset = IntArray(2)
        // Fills the array with the anchor's top-left corner in screen pixels: [x, y].
        anchorView.getLocationOnScreen(anchorOffset)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val p = attributes
            // With TOP|START gravity, x and y are offsets from the top-left corner rather than
            // from the centre.
            p.gravity = Gravity.TOP or Gravity.START
            // The popup is 260 dp wide, as the centring below assumes.
            p.width = 260.dpPx
            // Centres the popup under the anchor. At density 1, an anchor at x=400 with width 80
            // gives 400 + 40 - 130 = 310, so the popup spans 310 to 570 and shares the anchor's
            // centre at 440.
            p.x = anchorOffset[0] + anchorView.width / 2 - 260.dpPx / 2
            // The popup's top edge sits on the anchor's bottom edge.
            p.y = anchorOffset[1] + anchorView.height
            // Assigning attributes back applies the edited params to the window; changing p alone
            // does not.
            attributes = p
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lastColor = initialColor
        colorPickerAdapter = ColorRowAdapter(
            viewModel.getColorPalette(),
            initialColor,
            viewModel,
        )

        binding.colorList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = colorPickerAdapter
        }

        binding.closeButton.setOnClickListener { dismiss() }

        colorPageAdapter = ColorPageAdapter(viewModel.loadFavoriteColors(), initialColor, viewModel) {
            viewModel.favoriteColors.value?.let {
                // At most 20 favorite colors are kept.
                if (colorPageAdapter.favorites.size < 20) {
                    colorPageAdapter.favorites.add(it)
                    colorPageAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.favoriteList.adapter = colorPageAdapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.colorPrefs.saveFavoriteColors(
            ArrayList(colorPageAdapter.favorites),
        )
        viewModel.favoriteColors.value?.let { onColorSelected(it, showPreview, lastColor) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), this.theme).apply {
            // A touch outside cancels the dialog, which dismisses it and so runs the same
            // save-and-callback path in onDismiss.
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(R.drawable.rounded_bottom_sheet_background)
        }
    }
}
