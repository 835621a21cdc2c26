/*
 * Tests two top-level functions. pointsAlongLine lists the grid cells that a segment of a given
 * width touches. pathIntersects decides whether an eraser path comes within reach of a stroke,
 * given both widths.
 */
package app.core

import android.graphics.Point
import android.graphics.PointF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The eraser's grid cells and hit test in the handwriting view. */
@RunWith(RobolectricTestRunner::class)
class StrokeGeometryTest {
    @Test
    fun segmentCoversTheCellsItCrossesWidenedByItsWidth() {
        // A horizontal segment from x 5 to x 85 at y 15 covers exactly cells 0, 1 and 2 of row 0,
        // in that order.
        assertEquals(listOf(Point(0, 0), Point(1, 0), Point(2, 0)), pointsAlongLine(PointF(5f, 15f), PointF(85f, 15f), 2f))
        // 10 px wide at y = 28 reaches into row 1.
        assertTrue(pointsAlongLine(PointF(5f, 28f), PointF(6f, 28f), 10f).containsAll(listOf(Point(0, 0), Point(0, 1))))
    }

    @Test
    fun eraserHitsStrokesWithinHalfTheWidths() {
        val stroke = listOf(PointF(0f, 0f), PointF(100f, 0f))
        // Widths 4 and 10 give a reach of 4/2 + 10/2 = 7 px, the threshold the inline comments
        // compare against.
        assertTrue(pathIntersects(stroke, listOf(PointF(50f, -20f), PointF(50f, 20f)), 4f, 10f)) // crosses
        assertTrue(pathIntersects(stroke, listOf(PointF(50f, 6f), PointF(50f, 6f)), 4f, 10f))    // 6 <= 7
        assertFalse(pathIntersects(stroke, listOf(PointF(50f, 8f), PointF(60f, 8f)), 4f, 10f))  // 8 > 7
        // A one-point stroke still counts: an eraser line passing through (10, 10) hits it.
        assertTrue(pathIntersects(listOf(PointF(10f, 10f)), listOf(PointF(0f, 10f), PointF(20f, 10f)), 4f, 10f))
    }
}
