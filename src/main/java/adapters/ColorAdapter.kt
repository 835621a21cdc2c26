/*
 * Lays out one item per favourite colour plus a trailing picker item, drawing each colour as a
 * filled oval and ringing the one at selectedIndex. Taps pass the colour (or, for the last item,
 * its position) and the view to the caller's callbacks. The adapter never changes the selection on
 * a tap, so callers move the ring through selectColor or addColor. Those two redraw only the rows
 * whose look changes.
 */
package adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * The toolbar's favourite colours (pen or marker) as circles, the chosen one ringed, and a last
 * "+" item that opens the colour picker.
 */
class ColorAdapter(
    val colors: ArrayList<Int>,
    currentColor: Int,
    private val onColorClick: (Int, View) -> Unit,
    private val onPickerClick: (Int, View) -> Unit
) : RecyclerView.Adapter<ColorAdapter.Holder>() {

    /** Index of the chosen colour in [colors]; -1 when it is not among them. */
    var selectedIndex: Int = colors.indexOf(currentColor)

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * One extra item for "+": with five colours there are six items, and position 5 is the picker.
     */
    override fun getItemCount(): Int = colors.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = dpToPx(28)
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = dpToPx(6) }
        view.gravity = android.view.Gravity.CENTER
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.view
        if (position == colors.size) {
            view.text = "+"
            view.background = null
            // The position is read at tap time, so it stays right after an insert has shifted the
            // "+" item.
            view.setOnClickListener { onPickerClick(holder.bindingAdapterPosition, it) }
            return
        }
        val color = colors[position]
        view.text = ""
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            if (position == selectedIndex) setStroke(dpToPx(2), Color.parseColor("#3D7BF7"))
        }
        view.setOnClickListener { onColorClick(colors[holder.bindingAdapterPosition], it) }
    }

    /** Adds a new favourite and chooses it. */
    fun addColor(color: Int) {
        colors.add(color)
        // The new colour takes the index the "+" item had. The old ring is redrawn, then an insert
        // at that index pushes "+" one place on: with four colours the new one lands at 4 and "+"
        // moves to 5.
        val previous = selectedIndex
        selectedIndex = colors.size - 1
        if (previous != -1) notifyItemChanged(previous)
        notifyItemInserted(selectedIndex)
    }

    /** Rings [color] if it is a favourite. */
    fun selectColor(color: Int) {
        val previous = selectedIndex
        selectedIndex = colors.indexOf(color)
        if (previous != -1) notifyItemChanged(previous)
        // A colour that is not a favourite leaves selectedIndex at -1, so no row is ringed.
        if (selectedIndex != -1) notifyItemChanged(selectedIndex)
    }
}
