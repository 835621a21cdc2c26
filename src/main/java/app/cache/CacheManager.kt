/*
 * executeApi only forwards the block to ApiCaller's call and returns its result.
 */
package app.cache

import app.network.ApiCaller

/** The [ApiCaller] as the common and login repositories name it. */
interface CacheManager : ApiCaller {
    suspend fun <T> executeApi(block: suspend () -> T): T = call(block)
}
