/*
 * Builds a token login request that holds only a device id, sent as deviceid, and makes it
 * parcelable. The init block runs after every constructor, so the id always comes from Hawk's
 * PREF_APP_ID entry, not from the argument or the Parcel.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk

data class ReqTokenLogin(
    @SerializedName("deviceid") var deviceId: String
) : Parcelable {

    init {
        this.deviceId = Hawk.get("PREF_APP_ID", "")
    }

    /**
     * The string read here is replaced by the init block right away, but it must still be read so
     * the Parcel position advances.
     */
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

    companion object CREATOR : Parcelable.Creator<ReqTokenLogin> {
        override fun createFromParcel(parcel: Parcel): ReqTokenLogin {
            return ReqTokenLogin(parcel)
        }

        override fun newArray(size: Int): Array<ReqTokenLogin?> {
            return arrayOfNulls(size)
        }
    }
}
