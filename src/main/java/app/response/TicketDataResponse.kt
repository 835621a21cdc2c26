/*
 * Carries a ticket list reply: code, message, an optional ticket count and a list of TicketData
 * entries, mapped from JSON by Gson and copied through a Parcel by hand. Nullable integers are
 * encoded as a presence int, 0 for absent and 1 for present, followed by the value when present.
 * The same scheme applies to the top-level count and to three TicketData fields. The outer writer
 * emits the list size, then each entry's layout, and the outer reader rebuilds the list by calling
 * TicketData.CREATOR once per entry.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TicketDataResponse(
    @SerializedName("response_code")
    var responseCode: String?,
    @SerializedName("response_message")
    var responseMessage: String?,
    @SerializedName("ticket_cnt")
    var ticketCount: Int?,
    @SerializedName("ticket_info")
    var ticketInfo: ArrayList<TicketData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeString(responseCode)
        out.writeString(responseMessage)
        // A null count is written as a single 0, otherwise 1 followed by the value
        val count = ticketCount
        // Example: a count of 3 writes 1 then 3, while null writes only 0, so the reader must
        // check the flag before trying to read a value.
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        // The size precedes the entries so createFromParcel knows how many TicketData blocks to
        // read; an empty list writes only 0.
        out.writeInt(ticketInfo.size)

        for (item in ticketInfo) {
            item.writeToParcel(out, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    data class TicketData(
        @SerializedName("pay_no")
        var payNo: Int?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("remain_day")
        var remainDay: Int?,
        @SerializedName("expdate")
        var expDate: String?,
        @SerializedName("pay_status")
        var payStatus: Int?
    ) : Parcelable {
        /**
         * The no-arg form sets the three numbers to 0 rather than null and the two strings to
         * null.
         */
        constructor() : this(
            0,
            null,
            0,
            null,
            0
        )

        override fun describeContents(): Int {
            return 0
        }

        // Go to Parcel 작업 시작하는 곳
        override fun writeToParcel(out: Parcel, flags: Int) {
            // 책가방에 넣기
            // Each nullable number is written as a 0/1 flag followed by the value when present
            val payNo = payNo
            // Example: payNo 7, remainDay null and payStatus 2 write 1, 7, title, 0, expDate, 1, 2
            // in that order.
            if (payNo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(payNo)
            }
            out.writeString(title)
            val remainDay = remainDay
            if (remainDay == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(remainDay)
            }
            out.writeString(expDate)
            val payStatus = payStatus
            if (payStatus == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(payStatus)
            }
        }

        override fun toString(): String {
            return "TicketData(payNo=$payNo, title=$title, remainDay=$remainDay, expDate=$expDate, payStatus=$payStatus)"
        }

        // Generate Parcel 작업 시작하는 곳
        companion object CREATOR: Parcelable.Creator<TicketData> {
            /* parcel: 수신하는 Parcel 값 */
            override fun createFromParcel(parcel: Parcel): TicketData {
                // Kotlin evaluates constructor arguments left to right, so each flag is read first
                // and its value is read only when the flag is nonzero. Any nonzero flag counts as
                // present, and the strings keep their nullability.
                return TicketData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TicketData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "ResTicketData(responseCode=$responseCode, " +
                "responseMessage=$responseMessage, " +
                "ticketCount=$ticketCount, " +
                "ticketInfo=$ticketInfo)"
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<TicketDataResponse> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): TicketDataResponse {
            val responseCode = parcel.readString()
            val responseMessage = parcel.readString()
            // The check mirrors the writer: a 0 flag leaves the count null and consumes nothing
            // more before the list size.
            val ticketCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val ticketInfo = ArrayList<TicketData>(size)
            repeat(size) {
                // Each call consumes one entry's flags, values and strings from the shared Parcel,
                // in the order TicketData.writeToParcel wrote them.
                ticketInfo.add(TicketData.CREATOR.createFromParcel(parcel))
            }
            return TicketDataResponse(
                responseCode,
                responseMessage,
                ticketCount,
                ticketInfo
            )
        }

        override fun newArray(size: Int): Array<TicketDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
