/*
 * A Path that records its moveTo and lineTo calls as PointF values. Readers can then walk the
 * stroke's points, which the Path itself cannot give back.
 */
package app.melrolor

import android.graphics.Path
import android.graphics.PointF

/**
 * A [Path] that also keeps the points given to [moveTo] and [lineTo], because a Path cannot be read
 * back: the eraser's hit test and the upload to the server walk [points].
 */
class RecordingPath : Path() {
    /**
     * Holds the points in call order, a new moveTo included; no other Path method adds to it.
     */
    val points = ArrayList<PointF>()

    override fun moveTo(x: Float, y: Float) {
        // The point is recorded before the Path itself moves.
        points.add(PointF(x, y))
        super.moveTo(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        points.add(PointF(x, y))
        super.lineTo(x, y)
    }
}
