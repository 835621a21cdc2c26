/*
 * Defines the wrapping that repositories run their API calls through. call is the only place that
 * catches, and execute and launch route through it.
 */
package app.network

import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import retrofit2.HttpException

/**
 * Runs one API call for a repository and turns a non-2xx reply into [HttpExceptionWithBody], so
 * the error handlers can read the server's JSON body.
 */
interface ApiCaller {
    /**
     * Only HttpException is caught; any other exception passes through as thrown.
     */
    suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        // The original exception is handed to the wrapper, which keeps its response for the error
        // handlers.
        throw HttpExceptionWithBody(e)
    }

    /**
     * An alias of call; an implementation that overrides call also changes execute and launch.
     */
    suspend fun <T> execute(block: suspend () -> T): T = call(block)

    suspend fun <T> launch(block: suspend () -> T): T = call(block)
}
