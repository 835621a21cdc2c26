/*
 * Holds a response code, a message and the notification settings state, mapped from JSON by Gson.
 * The nested PushState stores three boolean switches. Both classes write their fields to a Parcel
 * and read them back through their CREATOR in the same order, and the outer class places the
 * state's ints right after its two strings.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 알림수신 상태정보 조회
@SuppressLint("ParcelCreator")
data class PushStatusResponse(
    @SerializedName("response_code") val responseCode: String,
    @SerializedName("response_message") val responseMessage: String,
    @SerializedName("state") val state: PushState,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(responseCode)
            writeString(responseMessage)
            // The state is written inline, with no flag or length, so createFromParcel must read
            // it right after the two strings.
            state.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "ResPushStatus(responseCode=$responseCode, responseMessage=$responseMessage, state=$state)"
    }

    data class PushState(
        @SerializedName("notice") val notice: Boolean,
        @SerializedName("marketing") val marketing: Boolean,
        @SerializedName("ai_recommend") val aiRecommend: Boolean,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "State(notice=$notice, marketing=$marketing, aiRecommend=$aiRecommend)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                // Parcels store these booleans as ints: true becomes 1 and false becomes 0.
                writeInt(if (notice) 1 else 0)
                writeInt(if (marketing) 1 else 0)
                writeInt(if (aiRecommend) 1 else 0)
            }
        }

        companion object CREATOR: Parcelable.Creator<PushState> {
            override fun createFromParcel(`in`: Parcel): PushState {
                with(`in`) {
                    return PushState(
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<PushState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<PushStatusResponse> {
        override fun createFromParcel(`in`: Parcel): PushStatusResponse {
            // This return inside the inline apply lambda returns from createFromParcel itself.
            `in`.apply {
                return PushStatusResponse(
                    readString()!!,
                    readString()!!,
                    PushState.createFromParcel(`in`)
                )
            }
        }

        override fun newArray(size: Int): Array<PushStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
