package app.entity

import androidx.room.Entity

/**
 * One row of the `draw` table in `draw.db`: the handwriting of one page of one paper, keyed by
 * (exPaprNo, paprType, page). [data] holds the page's strokes as JSON and may be null.
 *
 * The Room copies in app.draw read and write the fields directly, hence @JvmField.
 */
@Entity(tableName = "draw", primaryKeys = ["exPaprNo", "paprType", "page"])
class DrawEntity(
    @JvmField val exPaprNo: Long,
    @JvmField val paprType: String,
    @JvmField val page: Int,
    @JvmField val version: Int,
    @JvmField val data: String?
)
