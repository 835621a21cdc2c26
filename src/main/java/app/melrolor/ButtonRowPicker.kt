/*
 * Base for popup pickers. A subclass inflates its layout, pairs buttons with values through
 * bindButtons, then calls select to mark the current value; showSelected is the hook for extra
 * styling.
 */
package app.melrolor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.LayoutRes

/**
 * A popup row of buttons, one per value (tool type or width). The button of the selected value
 * shows as selected; a tap reports that button's value.
 */
abstract class ButtonRowPicker<V>(context: Context, @LayoutRes layout: Int) : FrameLayout(context) {
    /**
     * getChildAt(0) is the inflated layout's own root, because inflate with attach set to true
     * returns this frame rather than that root.
     */
    protected val root: View = LayoutInflater.from(context).inflate(layout, this, true).let { getChildAt(0) }

    /**
     * Set only by bindButtons, so calling select before bindButtons throws.
     */
    private lateinit var buttons: List<Pair<ImageButton, V>>

    /** Wires each button to its value; [onPick] receives the tapped one. */
    protected fun bindButtons(buttons: List<Pair<ImageButton, V>>, onPick: (V) -> Unit) {
        this.buttons = buttons
        for ((button, value) in buttons) button.setOnClickListener { onPick(value) }
    }

    /** Marks the button of [value]; a value with no button marks none. */
    protected fun select(value: V) {
        // Every button is redrawn on each call, so any earlier selection is cleared.
        for ((button, v) in buttons) showSelected(button, v, v == value)
    }

    protected open fun showSelected(button: ImageButton, value: V, selected: Boolean) {
        button.isSelected = selected
    }
}
