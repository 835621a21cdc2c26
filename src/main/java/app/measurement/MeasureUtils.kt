package app.measurement

import kotlin.math.floor

/**
 * Measures of the handwriting view's stroke grid.
 */
object MeasureUtils {
    /** The cell index of a coordinate already divided by the cell size (floor, so -0.5 is -1). */
    fun toGridIndex(cells: Float): Int = floor(cells).toInt()
}
