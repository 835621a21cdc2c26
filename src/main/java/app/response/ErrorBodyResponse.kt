package app.response

import com.google.gson.annotations.SerializedName

/**
 * JSON body of a non-2xx reply; `responseCode` is the code the client switches on (401, 423, 403,
 * 500, 503, 1000...).
 */
data class ErrorBodyResponse(
    @SerializedName("response_code") val responseCode: String? = null,
    @SerializedName("response_message") val responseMessage: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("go_url") val goUrl: String? = null,
    @SerializedName("remain_time") val remainTime: String? = null,
)
