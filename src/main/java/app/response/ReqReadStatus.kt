/*
 * Carries a push read confirmation as a type string, an index and a read source. It parcels the
 * two ints first and the string last. createFromParcel reads them back in that order and then
 * passes pushType first to the constructor, so the stream order and the parameter order differ.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReqReadStatus( // FCM 수신 확인 요청
    @SerializedName("push_type") var pushType: String, // FCM push type
    @SerializedName("push_idx") var pushIdx: Int, // FCM 발송 idx
    @SerializedName("read_from") var readFrom: Int // 수신확인-이력 구분
): Parcelable {

    override fun toString(): String {
        return "ReqReadStatus(pushIdx=$pushIdx, readFrom=$readFrom, pushType=$pushType)"
    }

    /**
     * Combines the fields with the multiplier 31. For example, pushIdx 2 and readFrom 1 give
     * (2*31+1)*31 = 1953, and then pushType's hash is added. Every field is included, so the
     * result stays consistent with the data-class equals.
     */
    override fun hashCode(): Int {
        return (pushIdx * 31 + readFrom) * 31 + pushType.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pushIdx)
        parcel.writeInt(readFrom)
        parcel.writeString(pushType)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ReqReadStatus> {
        override fun createFromParcel(parcel: Parcel): ReqReadStatus {
            val pushIdx = parcel.readInt()
            val readFrom = parcel.readInt()
            val pushType = parcel.readString() as String
            return ReqReadStatus(pushType, pushIdx, readFrom)
        }

        override fun newArray(size: Int): Array<ReqReadStatus?> {
            return arrayOfNulls(size)
        }
    }
}
