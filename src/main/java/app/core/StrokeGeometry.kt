/*
 * Maps stroke segments onto a grid of CELL-sized squares for the eraser's lookup, and measures how
 * close an eraser sweep comes to a stroke. The sweep is checked against each stroke segment using
 * the point and segment distances below.
 */
package app.core

import android.graphics.Point
import android.graphics.PointF
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max

/*
 * Geometry of the handwriting view (ImageDrawView): the 30 px cells a stroke segment covers, so the
 * eraser only tests strokes listed in the cells it touches, and the eraser's hit test.
 */

/** Side of a stroke-grid cell in canvas pixels. */
private const val CELL = 30f

/**
 * The stroke-grid cells (column, row) that the segment [from]–[to], widened by [width], touches.
 * The segment is sampled every half cell, each sample covering a square of side [width]. Cells
 * left of or above the canvas come out negative; callers skip them.
 */
fun pointsAlongLine(from: PointF, to: PointF, width: Float): List<Point> {
    val cells = LinkedHashSet<Point>()
    val r = max(width, 0f) / 2
    // Samples fall every half cell: a 45 px segment gives 45 / 15 = 3 steps, with samples at 0,
    // 15, 30 and 45 px. A zero-length segment still gets one step.
    val steps = max(1, ceil(hypot(to.x - from.x, to.y - from.y) / (CELL / 2)).toInt())
    for (i in 0..steps) {
        val x = from.x + (to.x - from.x) * i / steps
        val y = from.y + (to.y - from.y) * i / steps
        // With width 10 (r = 5), a sample at (28, 0) covers columns floor(23/30) = 0 to
        // floor(33/30) = 1 and rows -1 to 0.
        for (cx in floor((x - r) / CELL).toInt()..floor((x + r) / CELL).toInt())
            for (cy in floor((y - r) / CELL).toInt()..floor((y + r) / CELL).toInt())
                cells.add(Point(cx, cy))
    }
    return ArrayList(cells)
}

/**
 * Whether the eraser's sweep [eraser] (its previous and current touch point) comes within half
 * the two widths of the stroke through [points]. A one-point stroke is tested as a dot.
 */
fun pathIntersects(points: List<PointF>, eraser: List<PointF>, penWidth: Float, eraserWidth: Float): Boolean {
    if (points.isEmpty() || eraser.isEmpty()) return false
    // A pen width of 4 and an eraser width of 20 give a reach of 12 px.
    val reach = (penWidth + eraserWidth) / 2
    val e0 = eraser.first()
    // Only the first and last eraser points form the sweep segment.
    val e1 = eraser.last()
    if (points.size == 1) return distanceToSegment(points[0], e0, e1) <= reach
    for (i in 0 until points.size - 1) {
        if (segmentDistance(points[i], points[i + 1], e0, e1) <= reach) return true
    }
    return false
}

private fun distanceToSegment(p: PointF, a: PointF, b: PointF): Float {
    val dx = b.x - a.x
    val dy = b.y - a.y
    val len2 = dx * dx + dy * dy
    // t is the projection onto a–b, clamped to the segment; a zero-length segment measures the
    // distance to a.
    val t = if (len2 == 0f) 0f else (((p.x - a.x) * dx + (p.y - a.y) * dy) / len2).coerceIn(0f, 1f)
    return hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
}

private fun cross(o: PointF, a: PointF, b: PointF) = (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x)

private fun segmentDistance(a: PointF, b: PointF, c: PointF, d: PointF): Float {
    // Segments that cross are at distance 0; otherwise the nearest pair involves an end point.
    val d1 = cross(c, d, a)
    val d2 = cross(c, d, b)
    val d3 = cross(a, b, c)
    val d4 = cross(a, b, d)
    // Signs are strict, so touching or collinear segments fall through to the end-point distances.
    // Those distances are 0 when an end point lies on the other segment.
    if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) return 0f
    return minOf(distanceToSegment(a, c, d), distanceToSegment(b, c, d),
                 distanceToSegment(c, a, b), distanceToSegment(d, a, b))
}
