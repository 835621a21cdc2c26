package com.ralrovel.eduzoneviewer.modules

import retrofit2.HttpException

/**
 * A non-2xx reply with its error body read once, so error handlers can parse the server's
 * `response_code` after Retrofit has released the response.
 */
class HttpExceptionWithBody(cause: HttpException) : Exception(cause.message(), cause) {
    /** HTTP status of the reply. */
    val code: Int = cause.code()

    /** The JSON error body, or null when the reply had none. */
    val body: String? = cause.response()?.errorBody()?.string()
}
