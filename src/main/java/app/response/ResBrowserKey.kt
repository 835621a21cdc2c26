/*
 * Holds a Gson-parsed response whose one-time token key lands in browserKey, and makes it
 * Parcelable so it can move between Android components. writeToParcel and CREATOR must handle the
 * three strings in the same order.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResBrowserKey (@SerializedName("response_code") var responseCode: String,
                          @SerializedName("response_message") var responseMessage: String,
                          @SerializedName("onetime_token_key") var browserKey: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(browserKey)
    }

    companion object CREATOR: Parcelable.Creator<ResBrowserKey> {
        /**
         * Reads in the order writeToParcel wrote. Each !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): ResBrowserKey = ResBrowserKey(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ResBrowserKey?> = arrayOfNulls(size)
    }
}
