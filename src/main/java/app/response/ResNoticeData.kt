/*
 * Carries a notice list response made of a result code, a message, a total count and a list of
 * push entries, with Gson field names and Parcel support. The outer writer emits its three
 * scalars, then the list size, then each PushList inline, and the Parcel constructor reads the
 * same sequence back through PushList.CREATOR. Unlike the ResMine types, these properties are
 * mutable and have no defaults.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResNoticeData(
    @SerializedName("response_code")
    var responseCode: String,
    @SerializedName("response_message")
    var responseMessage: String,
    @SerializedName("total_cnt")
    var totalCount: Int,
    @SerializedName("push_list")
    var pushList: List<PushList>
) : Parcelable {

    /**
     * totalCount and pushList.size are stored separately, so a restored object keeps the parsed
     * total even when it differs from the number of entries carried.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        run {
            // The count written just before the entries drives the loop, and the list comes back
            // as an ArrayList whatever List type was written.
            val size = parcel.readInt()
            ArrayList<PushList>(size).apply {
                for (i in 0 until size) {
                    add(PushList.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        parcel.writeInt(totalCount)
        parcel.writeInt(pushList.size)
        for (pushItem in pushList) {
            pushItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResNoticeData> {
            override fun createFromParcel(parcel: Parcel): ResNoticeData {
                return ResNoticeData(parcel)
            }

            override fun newArray(size: Int): Array<ResNoticeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One push entry, flattened as id, title, content, sendingTypeCode, appLink, receiveDate,
     * readState, readDate and pushType, in that order.
     */
    data class PushList(
        @SerializedName("idx")
        var id: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("content")
        var content: String,
        @SerializedName("sending_type_cd")
        var sendingTypeCode: Int,
        @SerializedName("app_link")
        var appLink: String,
        @SerializedName("receive_dt")
        var receiveDate: String,
        @SerializedName("read_state")
        var readState: Boolean,
        @SerializedName("read_dt")
        var readDate: String,
        @SerializedName("push_type")
        var pushType: String
    ) : Parcelable {

        /**
         * Reads fields in writeToParcel's order; readState travels as an int, where 1 was written
         * for true and any non-zero value reads back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeInt(sendingTypeCode)
            parcel.writeString(appLink)
            parcel.writeString(receiveDate)
            parcel.writeInt(if (readState) 1 else 0)
            parcel.writeString(readDate)
            parcel.writeString(pushType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PushList> {
                override fun createFromParcel(parcel: Parcel): PushList {
                    return PushList(parcel)
                }

                override fun newArray(size: Int): Array<PushList?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
