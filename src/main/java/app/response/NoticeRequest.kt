/*
 * Carries a paged notice query. Gson maps each property to its snake_case JSON key. writeToParcel
 * and createFromParcel copy the same five values across a Parcel in one fixed order: the two ints
 * first, then openState, startDate and endDate.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class NoticeRequest(
    @SerializedName("page")
    var page: Int,
    @SerializedName("page_size")
    var pageSize: Int,
    @SerializedName("open_state")
    var openState: String,
    @SerializedName("start_dt")
    var startDate: String,
    @SerializedName("end_dt")
    var endDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeInt(page)
        // createFromParcel reads values back in exactly this order, so moving a write here without
        // changing the reader would swap page and pageSize or mix up the three strings.
        out.writeInt(pageSize)
        out.writeString(openState)
        out.writeString(startDate)
        out.writeString(endDate)
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<NoticeRequest> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): NoticeRequest {
            // Each readString is forced non-null with !!, so a Parcel holding a null at any of the
            // three string positions throws here instead of building a request.
            return NoticeRequest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NoticeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ReqNoticeData(" +
                "page=$page, " +
                "pageSize=$pageSize, " +
                "openState=$openState, " +
                "startDate=$startDate, " +
                "endDate=$endDate)"
    }
}
