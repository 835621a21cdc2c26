package app.data

import app.entity.DrawEntity

/**
 * Reads the drawings stored on this device; the drawing sources of the viewer share one instance.
 */
interface DrawRepository {
    /** The stored version of a page's drawing, or null when none is stored. */
    suspend fun getVersion(exPaprNo: Long, paprType: String, page: Int): Int?

    /** The stored drawing of a page, or null when none is stored. */
    suspend fun getDrawingInfo(exPaprNo: Long, paprType: String, page: Int): DrawEntity?
}
