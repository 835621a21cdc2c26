/*
 * Pairs the API bound under the "DotComAPI" name with an ApiCaller for injection.
 */
package app.data

import app.exam.NetworkApi
import app.network.ApiCaller
import javax.inject.Inject
import javax.inject.Named

class SearchRepository @Inject constructor(
    @Named("DotComAPI") val api: NetworkApi,
    val store: ApiCaller
)
