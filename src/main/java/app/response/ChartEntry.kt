/*
 * A Gson-read chart row that also travels in a Parcel. The write and read steps must keep the same
 * field order.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One row of the question-analysis chart: a label and its count items ([Data]), read by the
 * chart views and carried in QuestionAnalysisResponse's parcel.
 */
data class ChartEntry(
    @SerializedName("name") val name: String,
    @SerializedName("members") val members: ArrayList<Data>,
) : Parcelable {
    /**
     * Always 0: there are no file descriptors among the fields.
     */
    override fun describeContents() = 0

    // The member count goes first so the reader knows how many Data records follow.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the order name, count, members. For example, two members give name, 2, Data,
        // Data.
        parcel.writeString(name)
        parcel.writeInt(members.size)
        members.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ChartEntry> {
        override fun createFromParcel(parcel: Parcel): ChartEntry {
            // The name is non-null on write, so the !! only fails on a parcel not written by
            // writeToParcel.
            val name = parcel.readString()!!
            // The count read here tells how many Data records follow; 0 gives an empty list.
            val size = parcel.readInt()
            // Each Data is read in written order from the same parcel position.
            return ChartEntry(name, ArrayList((0 until size).map { Data.CREATOR.createFromParcel(parcel) }))
        }

        /**
         * Gives an array of nulls of the asked size, as Parcelable.Creator needs.
         */
        override fun newArray(size: Int): Array<ChartEntry?> = arrayOfNulls(size)
    }
}
