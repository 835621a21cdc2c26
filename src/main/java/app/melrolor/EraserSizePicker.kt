/*
 * Eraser width popup with three buttons bound in order to SIZES. Each button has a selected icon
 * and an unselected icon, and a tap reports its width to a single listener.
 */
package app.melrolor

import android.content.Context
import android.widget.ImageButton
import app.binding.EraseSizeBinding
import com.ralrovel.eduzoneviewer.R

/** Picks one of the three eraser widths (40, 70, 100 px). */
class EraserSizePicker(context: Context) : ButtonRowPicker<Float>(context, R.layout.erase_size_picker) {
    fun interface OnEraseSizePickerListener {
        fun onEraseSizePicked(size: Float)
    }

    private val binding = EraseSizeBinding(null, root)
    private var listener: OnEraseSizePickerListener? = null

    init {
        // zip pairs the first, second and third buttons with 40, 70 and 100. The listener is read
        // at tap time, so a listener set later still receives taps.
        bindButtons(listOf(binding.firstButton, binding.secondButton, binding.thirdButton).zip(SIZES)) {
            listener?.onEraseSizePicked(it)
        }
    }

    fun setSelectEraseSize(size: Float) = select(size)

    fun setOnEraseSizePickerListener(listener: OnEraseSizePickerListener) {
        this.listener = listener
    }

    override fun showSelected(button: ImageButton, value: Float, selected: Boolean) {
        super.showSelected(button, value, selected)
        // The value always comes from the bound pairs, so indexOf always finds a row; for example,
        // 70f when selected gives row 1, column 0.
        button.setImageResource(ICONS[SIZES.indexOf(value)][if (selected) 0 else 1])
    }

    companion object {
        val SIZES = listOf(40f, 70f, 100f)
        private val ICONS = arrayOf(
            intArrayOf(R.drawable.ic_erase_size_1_selected, R.drawable.ic_erase_size_1_unselected),
            intArrayOf(R.drawable.ic_erase_size_2_selected, R.drawable.ic_erase_size_2_unselected),
            intArrayOf(R.drawable.ic_erase_size_3_selected, R.drawable.ic_erase_size_3_unselected),
        )
    }
}
