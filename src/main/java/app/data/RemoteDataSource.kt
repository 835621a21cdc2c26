/*
 * Declares suspend fetches that return DrawInfo or a count, each keyed by id, token and docType.
 */
package app.data

import exam.model.DrawInfo

interface RemoteDataSource {

    suspend fun fetchAnalysis(
        id: Long,
        token: String,
        docType: Int
    ): DrawInfo

    suspend fun fetchCount(
        id: Long,
        token: String,
        docType: Int
    ): Int
}
