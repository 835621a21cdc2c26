/*
 * Builds the five-button width row. Init pairs each button with a width from SIZES and gives it
 * its icon. The lambda passed to bindButtons forwards a picked width to the listener, and
 * setSelectPenSize marks a width as chosen from outside.
 */
package app.melrolor

import android.content.Context
import app.binding.PenSizeBinding
import com.ralrovel.eduzoneviewer.R

/**
 * Picks one of the five pen or marker widths (3, 5, 10, 15, 20: the widths the drawing server
 * stores by index, DrawingInfoRepository.indexOfStrokeWidth).
 */
class PenSizePicker(context: Context) : ButtonRowPicker<Float>(context, R.layout.pen_size_picker) {
    /**
     * Callback for a picked width; being a fun interface, it can be set with a lambda.
     */
    fun interface OnPenSizePickerListener {
        fun onPenSizePicked(size: Float)
    }

    private val binding = PenSizeBinding(null, root)
    /**
     * Null until a listener is set; a tap before that picks a width but notifies nobody.
     */
    private var listener: OnPenSizePickerListener? = null

    init {
        // The order here must match SIZES and ICONS: the first button gets 3f and pen_size_1, the
        // fifth gets 20f and pen_size_5.
        val buttons = listOf(binding.penSize1Button, binding.penSize2Button, binding.penSize3Button, binding.penSize4Button, binding.penSize5Button)
        // zip pairs by position, so a shorter SIZES list would leave the trailing buttons unbound.
        bindButtons(buttons.zip(SIZES)) { listener?.onPenSizePicked(it) }
        // ICONS[i] is indexed by button position, so it needs at least as many entries as there
        // are buttons.
        buttons.forEachIndexed { i, button -> button.setImageResource(ICONS[i]) }
    }

    fun setSelectPenSize(size: Float) = select(size)

    fun setOnPenSizePickerListener(listener: OnPenSizePickerListener) {
        this.listener = listener
    }

    companion object {
        val SIZES = listOf(3f, 5f, 10f, 15f, 20f)
        private val ICONS = intArrayOf(
            R.drawable.selector_ic_pen_size_1, R.drawable.selector_ic_pen_size_2, R.drawable.selector_ic_pen_size_3,
            R.drawable.selector_ic_pen_size_4, R.drawable.selector_ic_pen_size_5,
        )
    }
}
