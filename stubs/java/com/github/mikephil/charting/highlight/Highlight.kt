// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls.
package com.github.mikephil.charting.highlight

/**
 * A selected value: entry slot [x] (a pie slice's index), its [y], the set it belongs to and, on a
 * stacked bar, the segment ([stackIndex], -1 otherwise).
 */
data class Highlight(
    val x: Float,
    val y: Float,
    val dataSetIndex: Int,
    val stackIndex: Int = -1
)
