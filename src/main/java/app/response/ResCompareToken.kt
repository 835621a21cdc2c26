/*
 * Every field has a default, so an instance can be built with no arguments and compareResult
 * starts false.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ResCompareToken(
        @SerializedName("response_code") var responseCode: String? = null,
        @SerializedName("response_message") var responseMessage: String? = null,
        @SerializedName("compare_result") var compareResult: Boolean = false
)
