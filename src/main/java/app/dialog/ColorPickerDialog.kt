/*
 * Shows a colour picker as a bottom sheet with two lists: one built from the view model's palette
 * and one of favourites loaded from the view model, both starting from initialColor. Both adapters
 * get the shared view model. The favourites adapter's callback appends the view model's current
 * favoriteColors value to its own list. On dismissal the favourites are saved through colorPrefs,
 * and the current favoriteColors value, if any, goes to onColorSelected. onDismiss reads
 * colorPageAdapter, so onViewCreated must have run before the dialog is dismissed.
 */
package app.dialog

import adapters.ColorPageAdapter
import adapters.ColorRowAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewColorPickerBindingBase
import app.browser.BaseBottomSheetFragment
import app.common.BackPressHandler
import app.common.DialogLifecycle
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Constructor arguments are not kept across fragment recreation, so a dialog restored by the
 * system after process death or a config change is rebuilt with the defaults: no initial colour
 * and no callback.
 */
@AndroidEntryPoint
class ColorPickerDialog(
    private val initialColor: Int = 0,
    private val onColorSelected: (Int) -> Unit = {},
) : BaseBottomSheetFragment<ViewColorPickerBindingBase>() {

    // The view model is kept in this fragment's ViewModelStore but built by the activity's default
    // factory, so it lives only as long as this dialog and is not the activity's instance.
    internal val viewModel: ColorPickerViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private lateinit var colorPickerAdapter: ColorRowAdapter
    internal lateinit var colorPageAdapter: ColorPageAdapter

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // ArrayList(...) copies the list, so the saved value is a snapshot that later changes to
        // the adapter's list don't affect.
        viewModel.colorPrefs.saveFavoriteColors(
            ArrayList(colorPageAdapter.favorites)
        )
        // A null favoriteColors value means the callback is not called at all.
        viewModel.favoriteColors.value?.let { onColorSelected(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), this.theme).apply {
            // 다이얼로그의 첫 실행 시 xml파일 전체가 보이도록 한다.
            setOnShowListener(
                DialogInterface.OnShowListener {
                    (it as? BottomSheetDialog)?.let { dialog ->
                        val frameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        // If the sheet container is not found, nothing is expanded and the sheet
                        // opens in its default state.
                        frameLayout?.let { sheet ->
                            BottomSheetBehavior.from(sheet).apply {
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                },
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Constructed for its side effects only; the instance is not kept.
        BackPressHandler(DialogLifecycle.Owner(this, this))

        colorPickerAdapter = ColorRowAdapter(
            viewModel.getColorPalette(),
            initialColor,
            viewModel,
        )

        // The !! throws if the binding is not set when onViewCreated runs.
        binding!!.pickerColorList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = colorPickerAdapter
        }

        binding!!.colorPickerDialogClose.setOnClickListener { dismiss() }

        colorPageAdapter = ColorPageAdapter(
            viewModel.loadFavoriteColors(),
            initialColor,
            viewModel,
        ) {
            // The value is read when the callback fires, not when the adapter was built. For
            // example, with 19 favourites one more is appended to make 20, and every later call is
            // ignored.
            viewModel.favoriteColors.value?.let {
                // At most 20 favorite colors are kept.
                if (colorPageAdapter.favorites.size < 20) {
                    colorPageAdapter.favorites.add(it)
                    // notifyDataSetChanged is used because the position of the appended item is
                    // not reported, so the whole list is rebound.
                    colorPageAdapter.notifyDataSetChanged()
                }
            }
        }
        binding!!.pickerFavoriteList.adapter = colorPageAdapter
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
