package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk

@SuppressLint("ParcelCreator")
data class LogoutRequest(
    @SerializedName("deviceid")
    var deviceId: String
) : Parcelable {
    // The device id is always replaced by the stored app id
    init { deviceId = Hawk.get("PREF_APP_ID", "") }

    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeString(deviceId)
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<LogoutRequest> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): LogoutRequest {
            // A null string throws here; the value read is then replaced again by init.
            return LogoutRequest(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LogoutRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ReqLogout(deviceId=$deviceId)"
    }
}
