/*
 * Holds one parsed Data record with its counts, origin and nested Level, mapped from JSON through
 * Gson field names, and flattens it to and from an Android Parcel so it can pass between
 * components.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("name"  ) val name      : String,
    @SerializedName("m_cnt" ) val mCnt      : Int,
    @SerializedName("s_cnt" ) val sCnt      : Int,
    @SerializedName("d_cnt" ) val dCnt      : Int,
    @SerializedName("total" ) val total     : Int,
    @SerializedName("from"  ) val from      : String,
    @SerializedName("level" ) val level     : Level
): Parcelable  {
    /**
     * Reads fields in exactly the order writeToParcel writes them; Level is read inline through
     * its own CREATOR, with no class marker in the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        Level.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(mCnt)
        parcel.writeInt(sCnt)
        parcel.writeInt(dCnt)
        parcel.writeInt(total)
        parcel.writeString(from)
        // Level's fields follow from directly, so the constructor must read Level last.
        level.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
