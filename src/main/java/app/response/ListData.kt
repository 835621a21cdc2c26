package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Response list row with six string fields, mapped from JSON by Gson and carried in Intents or
 * Bundles as a Parcelable.
 */
data class ListData(
    @SerializedName("no") val no : String,  // 번호
    @SerializedName("type") val type : String,  // 유형
    @SerializedName("publish") val publish : String, // 출판사
    @SerializedName("text1") val text1 : String,
    @SerializedName("text2") val text2 : String,
    @SerializedName("level") val level : String

) :  Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    /**
     * Field order here must match ListDataCreator exactly: a Parcel stores only values, with no
     * field names, so each read takes the next value in sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(no)
        dest.writeString(type)
        dest.writeString(publish)
        dest.writeString(text1)
        dest.writeString(text2)
        dest.writeString(level)
    }

    class ListDataCreator : Parcelable.Creator<ListData>{
        /**
         * Reads the six strings back in write order to rebuild the row.
         */
        override fun createFromParcel(parcel: Parcel?): ListData {
            return ListData(
                parcel!!.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        }

        override fun newArray(size: Int): Array<ListData?> {
            return  arrayOfNulls<ListData>(size)
        }
    }

    companion object{
        @JvmField val CREATOR : Parcelable.Creator<ListData> = ListDataCreator()
    }
}
