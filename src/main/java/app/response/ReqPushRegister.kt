/*
 * Holds a device id and push key under the JSON names deviceid and pushkey, and moves them through
 * a Parcel. The Parcel constructor reads the two strings in the same order that writeToParcel
 * writes them.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReqPushRegister(
    @SerializedName("deviceid")
    var deviceId: String,
    @SerializedName("pushkey")
    var pushKey: String
) : Parcelable {
    /**
     * A null string read from the Parcel throws here, because each value is cast to a non-null
     * String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    ) {
    }

    /**
     * Starts with both fields empty, so they can be assigned afterwards.
     */
    constructor() : this("", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(pushKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReqPushRegister> {
        override fun createFromParcel(parcel: Parcel): ReqPushRegister {
            return ReqPushRegister(parcel)
        }

        override fun newArray(size: Int): Array<ReqPushRegister?> {
            return arrayOfNulls(size)
        }
    }
}
