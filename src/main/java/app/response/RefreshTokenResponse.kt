/*
 * Holds a token refresh result, with a response code, a message and an access token, all nullable
 * and mapped from snake_case JSON keys by Gson.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("response_code"   ) var responseCode   : String? = null,
    @SerializedName("response_message") var responseMessage: String? = null,
    @SerializedName("access_token"    ) var accessToken    : String? = null
) {
    override fun toString(): String {
        return "ResRefreshToken(responseCode=$responseCode, responseMessage=$responseMessage, accessToken=$accessToken)"
    }
}
