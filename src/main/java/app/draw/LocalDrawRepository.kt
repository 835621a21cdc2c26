/*
 * Room-backed drawing reads that pass each query straight to the DAO.
 */
package app.draw

import app.data.DrawRepository
import app.entity.DrawEntity

/**
 * [DrawRepository] over the Room table `draw` through [DrawDao].
 */
class LocalDrawRepository(private val dao: DrawDao) : DrawRepository {
    /**
     * A missing row gives null from the DAO, and that null is returned as is.
     */
    override suspend fun getVersion(exPaprNo: Long, paprType: String, page: Int): Int? =
        dao.queryVersion(exPaprNo, paprType, page)

    override suspend fun getDrawingInfo(exPaprNo: Long, paprType: String, page: Int): DrawEntity? =
        dao.queryDraws(exPaprNo, paprType, page)
}
