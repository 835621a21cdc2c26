/*
 * Wraps repository calls. When a signed-in call fails with 401, it refreshes the access token
 * once, stores it and runs the same block again. Every other failure comes back as
 * HttpExceptionWithBody.
 */
package app.tracker

import app.cache.CacheManager
import app.data.AuthPrefs
import app.exam.NetworkApi
import app.network.RequestDispatcher
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import retrofit2.HttpException

/**
 * The call wrapper every repository gets: when a signed-in call is refused with 401 because the
 * access token has expired, it refreshes the token once and repeats the call.
 */
class TrackerRetriver(
    private val api: NetworkApi,
    private val authPrefs: AuthPrefs,
) : CacheManager, RequestDispatcher {

    override suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        // A non-expiry error is wrapped and thrown without a retry.
        if (!isExpiredToken(e)) throw HttpExceptionWithBody(e)
        val refreshed = try {
            // Calls the API directly instead of through call, so a 401 on the refresh itself
            // cannot start another refresh.
            api.refreshToken()
        } catch (refused: HttpException) {
            // The refresh token is stale too: report the original refusal.
            throw HttpExceptionWithBody(e)
        }
        // The new token is stored before the second run of the block.
        authPrefs.putAccessToken(refreshed.accessToken)
        try {
            // There is only one retry: if the second attempt fails, it is wrapped and thrown with
            // no further refresh.
            block()
        } catch (again: HttpException) {
            throw HttpExceptionWithBody(again)
        }
    }

    /** Only a call that carried an access token can have failed on an expired one. */
    private fun isExpiredToken(e: HttpException): Boolean {
        // Without a response or raw request, the token cannot be judged, so no refresh is tried.
        val request = e.response()?.raw()?.request ?: return false
        // Example: a 401 on /exam/list sent with an access_token header is refreshed and retried,
        // while a 401 on /login or /refreshToken is passed on as is.
        return e.code() == 401 && !request.header("access_token").isNullOrEmpty() &&
            request.url.encodedPath.let { !it.endsWith("/refreshToken") && !it.endsWith("/login") }
    }
}
