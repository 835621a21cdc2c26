package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One row of the question-analysis charts: a unit [name] and its count rows ([members], one per
 * source), each with its question-type counts, total and difficulty levels.
 */
@SuppressLint("ParcelCreator")
data class ChartEntry(
    @SerializedName("name"   ) val name    : String,          // 단원명
    @SerializedName("members") val members : ArrayList<Data>  // 출처별 집계
) : Parcelable {

    override fun describeContents(): Int = 0

    /** The count goes first so createFromParcel knows how many Data rows follow. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(members.size)
        members.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChartEntry> {
        override fun createFromParcel(`in`: Parcel): ChartEntry {
            val name = `in`.readString()!!
            val size = `in`.readInt()
            val members = ArrayList<Data>(size)
            repeat(size) { members.add(Data.CREATOR.createFromParcel(`in`)) }
            return ChartEntry(name, members)
        }

        override fun newArray(size: Int): Array<ChartEntry?> = arrayOfNulls(size)
    }
}
