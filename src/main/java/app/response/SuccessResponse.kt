package app.response

import com.google.gson.annotations.SerializedName

/**
 * Plain Gson result holding only a response code and message, both null by default, with no Parcel
 * support.
 */
data class SuccessResponse(
    @SerializedName("response_code")
    var responseCode: String? = null,
    @SerializedName("response_message")
    var responseMessage: String? = null
) {
    override fun toString(): String {
        return "ResSuccess(responseCode=$responseCode, responseMessage=$responseMessage)"
    }
}
