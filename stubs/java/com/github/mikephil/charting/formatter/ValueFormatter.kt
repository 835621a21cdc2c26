// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.PieEntry

/**
 * Turns values into the texts a chart draws. Subclasses override the kind they format.
 */
open class ValueFormatter {
    /** Text of a value drawn on a bar or an axis label; one decimal place. */
    open fun getFormattedValue(value: Float): String = "%.1f".format(value)

    /** Text of a pie slice's value; [value] is a percentage when the chart uses percent values. */
    open fun getPieLabel(value: Float, entry: PieEntry?): String = getFormattedValue(value)
}
