// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls.
package com.github.mikephil.charting.utils

/**
 * Maps chart values to view pixels for one axis of a chart, using the chart's current layout.
 */
class Transformer(private val valuesToPixels: (FloatArray) -> Unit) {
    /** Replaces each (x, y) value pair in [pts] with its pixel position, in place. */
    fun pointValuesToPixel(pts: FloatArray) = valuesToPixels(pts)
}
