/*
 * Holds a nullable code and message parsed by Gson, both defaulting to null when they are absent.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ResTracking(
	@SerializedName("code")
	var responseCode: String? = null,

	@SerializedName("message")
	var responseMessage: String? = null
) {
}
