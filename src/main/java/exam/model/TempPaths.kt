package exam.model

import android.graphics.Paint
import android.graphics.Path

/**
 * Groups a paint, a path and an erase flag, which are compared field by field through their own
 * equals.
 */
class TempPaths {
    /**
     * All three fields are private and nullable, and equals treats two nulls as equal.
     */
    private var drawPaint: Paint? = null
    private var path: Path? = null
    private var isErase: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempPaths) return false

        if (drawPaint != other.drawPaint) return false
        if (path != other.path) return false
        if (isErase != other.isErase) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawPaint!!.hashCode()
        result = 31 * result + path!!.hashCode()
        result = 31 * result + (if (isErase) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TempPaths(drawPaint=$drawPaint, path=$path, isErase=$isErase)"
    }
}
