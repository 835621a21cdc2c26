/*
 * Holds whether the user has a ticket, along with the response code and message. Gson fills it
 * from JSON, and the Parcelable methods copy the two strings and then the flag, encoded as an int.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TicketStatusResponse(
    @SerializedName("response_code")
    var responseCode: String?,
    @SerializedName("response_message")
    var responseMessage: String?,
    @SerializedName("ticket")
    var hasTicket: Boolean
) : Parcelable {
    /**
     * The no-arg form gives a null code and message and hasTicket false.
     */
    constructor() : this(
        null,
        null,
        false
    )

    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeString(responseCode)
        out.writeString(responseMessage)
        // The Boolean is stored as the int 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        out.writeInt(
            if (hasTicket == true) {
                1
            } else {
                0
            }
        )
    }

    override fun toString(): String {
        return "ResTicketStatus(responseCode=$responseCode, responseMessage=$responseMessage, hasTicket=$hasTicket)"
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<TicketStatusResponse> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): TicketStatusResponse {
            // Reads code, message and flag in the same order writeToParcel wrote them.
            return TicketStatusResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TicketStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
