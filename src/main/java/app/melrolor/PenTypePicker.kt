/*
 * Builds the three-button tool row. The buttons are bound in reverse order, so toolButton1 gives 3
 * (eraser) and toolButton3 gives 1 (pen). Picks go to the listener, and showSelected swaps each
 * button's icon as its selected state changes.
 */
package app.melrolor

import android.content.Context
import android.widget.ImageButton
import app.binding.ToolTypeBinding
import com.ralrovel.eduzoneviewer.R

/** Picks the drawing tool: 1 pen, 2 marker, 3 eraser (DrawPaint.type). */
class PenTypePicker(context: Context) : ButtonRowPicker<Int>(context, R.layout.pen_type_picker) {
    fun interface OnPenTypePickListener {
        fun onPenTypePicked(type: Int)
    }

    private val binding = ToolTypeBinding(null, root)
    private var listener: OnPenTypePickListener? = null

    init {
        // Example: a tap on toolButton2 sends 2 (marker) to the listener.
        bindButtons(listOf(binding.toolButton1 to 3, binding.toolButton2 to 2, binding.toolButton3 to 1)) {
            listener?.onPenTypePicked(it)
        }
    }

    fun setSelectPenType(type: Int) = select(type)

    fun setOnPickPenTypeListener(listener: OnPenTypePickListener) {
        this.listener = listener
    }

    /**
     * Runs the base look first, then replaces the icon with the selected or deselected one for
     * this type.
     */
    override fun showSelected(button: ImageButton, value: Int, selected: Boolean) {
        super.showSelected(button, value, selected)
        // A type is a row of ICONS shifted by one, so a value outside 1 to 3 would throw. For
        // example, a selected eraser (3) gets ICONS[2][0] and a deselected pen gets ICONS[0][1].
        button.setImageResource(ICONS[value - 1][if (selected) 0 else 1])
    }

    private companion object {
        /** Selected and deselected icon per type. */
        val ICONS = arrayOf(
            intArrayOf(R.drawable.pencil_kit_ic_pen_selected, R.drawable.pencil_kit_ic_pen_deselected),
            intArrayOf(R.drawable.pencil_kit_ic_marker_selected, R.drawable.pencil_kit_ic_marker_deselected),
            intArrayOf(R.drawable.pencil_kit_ic_eraser_selected, R.drawable.pencil_kit_ic_eraser_deselected),
        )
    }
}
