package app.draw

import app.entity.DrawEntity

/**
 * Room access to the `draw` table; implemented by the hand-made copy [DrawDaoImpl].
 */
interface DrawDao {
    /** The stored version of a page's drawing, or null when the page has no row. */
    suspend fun queryVersion(exPaprNo: Long, paprType: String, page: Int): Int?

    /** The stored drawing of a page, or null when the page has no row. */
    suspend fun queryDraws(exPaprNo: Long, paprType: String, page: Int): DrawEntity?
}
