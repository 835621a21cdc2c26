/*
 * Gson-parsed response carrying a cid with its code and message, made Parcelable. The three
 * strings are written and read back in one fixed order.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResCID(
    @SerializedName("response_code") var responseCode: String,
    @SerializedName("response_message") var responseMessage: String,
    @SerializedName("cid") var cid: String
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        out.writeString(cid)
    }

    companion object CREATOR: Parcelable.Creator<ResCID> {
        /**
         * Reads the strings in write order, and any null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ResCID = ResCID(parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ResCID?> = arrayOfNulls(size)
    }
}
