/*
 * Carries a push settings request with an int location and four optional preferences, serialized
 * by Gson and passed through a Parcel. Whatever device id a caller or a Parcel supplies, the init
 * block overwrites it from Hawk storage. Each nullable field is written as a presence flag
 * followed by its value, and the Parcel constructor reads them back in the same order.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk

data class ReqPushSetting(
    @SerializedName("device_id") var deviceId: String,
    @SerializedName("location") var location: Int,
    @SerializedName("popup_type") var popupType: Int? = null,
    @SerializedName("notice") var notice: Boolean? = null,
    @SerializedName("ai_recommend") var aiRecommend: Boolean? = null,
    @SerializedName("marketing") var marketing: Boolean? = null
): Parcelable {
    // The stored app id always replaces the given device id
    init {
        // Hawk returns the given default when nothing is stored under this key.
        deviceId = Hawk.get("PREF_APP_ID", "")
    }

    /**
     * Each optional field uses one int flag, with zero meaning null, and then a second int only
     * when the flag is set. For example, notice = false is read as 1, 0, and a null popupType is
     * read as a single 0. Kotlin evaluates arguments left to right, which keeps these reads in the
     * order they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeInt(location)
        // The !! is needed because popupType is a mutable var, so the null check alone does not
        // smart-cast it.
        if (popupType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(popupType!!)
        }
        if (notice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (notice!!) 1 else 0)
        }
        if (aiRecommend == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (aiRecommend!!) 1 else 0)
        }
        if (marketing == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (marketing!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReqPushSetting> {
        override fun createFromParcel(parcel: Parcel): ReqPushSetting {
            return ReqPushSetting(parcel)
        }

        override fun newArray(size: Int): Array<ReqPushSetting?> {
            return arrayOfNulls(size)
        }
    }
}
