/*
 * Wraps a single device id, sent as deviceid, for a push status request and makes it parcelable.
 * Every constructor path, including the no-arg and Parcel ones, ends in the init block, which
 * replaces the id with the value stored under PREF_APP_ID.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk

data class ReqPushStatus(
    @SerializedName("deviceid") var deviceId: String
):Parcelable {
    init {
        this.deviceId = Hawk.get("PREF_APP_ID", "")
    }
    constructor() : this("")
    constructor(parcel: Parcel) : this(
        parcel.readString() as String
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReqPushStatus> {
        override fun createFromParcel(parcel: Parcel): ReqPushStatus {
            return ReqPushStatus(parcel)
        }

        override fun newArray(size: Int): Array<ReqPushStatus?> {
            return arrayOfNulls(size)
        }
    }
}
