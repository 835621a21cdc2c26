/*
 * Gson-parsed version-check response whose auth_code is kept as secretKey, with two update flags.
 * It is made Parcelable, and the field order in writeToParcel is mirrored by CREATOR.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResCheckVersion(
        @SerializedName("response_code") val responseCode : String,
        @SerializedName("response_message") val responseMessage : String,
        @SerializedName("auth_code") val secretKey : String,
        @SerializedName("require_update") val requireUpdate : Boolean,
        @SerializedName("force_update") val forceUpdate : Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(secretKey)
        // Each flag is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (requireUpdate) 1 else 0)
        out.writeInt(if (forceUpdate) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<ResCheckVersion> {
        /**
         * The trailing readInt() != 0 checks turn the stored 1/0 back into Booleans, so any
         * nonzero value reads as true.
         */
        override fun createFromParcel(parcel: Parcel): ResCheckVersion = ResCheckVersion(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ResCheckVersion?> = arrayOfNulls(size)

    }
}
