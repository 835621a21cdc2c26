/*
 * Error response parsed by Gson, plus apiTag, which carries no SerializedName. It is made
 * Parcelable, with a presence flag for the nullable Int status and the four nullable strings
 * written in a fixed order that CREATOR mirrors.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResError(
        @SerializedName("status") var status: Int? = null,
        @SerializedName("response_code") var responseCode: String? = null,
        @SerializedName("response_message") var responseMessage: String? = null,
        @SerializedName("go_url") var goUrl: String? = null,
        var apiTag: String? = null
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeInt cannot take null, so status is written as a 1/0 presence flag followed by the
        // value only when it is present.
        status?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(goUrl)
        out.writeString(apiTag)
    }

    companion object CREATOR: Parcelable.Creator<ResError> {
        override fun createFromParcel(parcel: Parcel): ResError = ResError(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<ResError?> = arrayOfNulls(size)
    }

}
