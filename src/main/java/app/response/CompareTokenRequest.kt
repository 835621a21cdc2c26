/*
 * Holds an access token and a new access token, both nullable, which Gson maps to snake_case JSON
 * keys.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class CompareTokenRequest
(
    @SerializedName("access_token") var accessToken: String?=null,
    @SerializedName("new_access_token") var newAccessToken: String?=null
) {
    override fun toString(): String {
        return "ReqCompareToken(accessToken=$accessToken, newAccessToken=$newAccessToken)"
    }
}
