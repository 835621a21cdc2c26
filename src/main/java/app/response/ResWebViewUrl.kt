/*
 * Models a response carrying a code, a message and a list of LinkInfo entries, each with a
 * property, a url and an inApp flag. writeToParcel writes the two strings, then the list size,
 * then each entry in turn. The Parcel constructor reads the size and calls LinkInfo.CREATOR that
 * many times on the same Parcel.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResWebViewUrl(
	@SerializedName("response_code")
	val responseCode: String,

	@SerializedName("response_message")
	val responseMessage: String,

	@SerializedName("link_info")
	val linkInfo: ArrayList<LinkInfo>
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString() as String,
		parcel.readString() as String,
		// Item count followed by the items themselves, without null markers
		parcel.readInt().let { count ->
			ArrayList<LinkInfo>(count).apply {
				// A count of 3 leads to three entry reads, each consuming two strings and one int.
				repeat(count) { add(LinkInfo.CREATOR.createFromParcel(parcel)) }
			}
		}
	) {
	}

	data class LinkInfo(
		@SerializedName("Property")
		val property: String,

		@SerializedName("Url")
		val url: String,

		@SerializedName("inApp")
		val inApp: Boolean
	) : Parcelable {

		constructor() : this("", "", false)
		constructor(parcel: Parcel) : this(
			parcel.readString() as String,
			parcel.readString() as String,
			parcel.readInt() != 0
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(property)
			parcel.writeString(url)
			// inApp is written as 1 or 0, and any non-zero value is read back as true.
			parcel.writeInt(if (inApp) 1 else 0)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<LinkInfo> {
			override fun createFromParcel(parcel: Parcel): LinkInfo {
				return LinkInfo(parcel)
			}

			override fun newArray(size: Int): Array<LinkInfo?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(responseCode)
		parcel.writeString(responseMessage)
		// The size must come before the items, because the reader's loop count comes from it.
		parcel.writeInt(linkInfo.size)
		for (item in linkInfo) {
			item.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ResWebViewUrl> {
		override fun createFromParcel(parcel: Parcel): ResWebViewUrl {
			return ResWebViewUrl(parcel)
		}

		override fun newArray(size: Int): Array<ResWebViewUrl?> {
			return arrayOfNulls(size)
		}
	}
}
