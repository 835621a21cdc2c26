/*
 * Bundles the named network API and the cache manager that the request wrappers reach through it.
 */
package app.data

import app.cache.CacheManager
import app.exam.NetworkApi
import javax.inject.Inject
import javax.inject.Named

class CommonRepository @Inject constructor(
    @Named("DotComAPI")
    val api : NetworkApi,
    val cache: CacheManager,
)
