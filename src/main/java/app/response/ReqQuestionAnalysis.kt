/*
 * Pairs an immutable int exPaprNo with a string txCode under the JSON names ExPapr_no and Tx_Code,
 * and makes the pair parcelable.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReqQuestionAnalysis (
    @SerializedName("ExPapr_no") val exPaprNo: Int,
    @SerializedName("Tx_Code") val txCode: String
): Parcelable {
    /**
     * Reads the int first and the string second, matching writeToParcel; changing the order on
     * only one side would misalign the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exPaprNo)
        parcel.writeString(txCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReqQuestionAnalysis> {
        override fun createFromParcel(parcel: Parcel): ReqQuestionAnalysis {
            return ReqQuestionAnalysis(parcel)
        }

        override fun newArray(size: Int): Array<ReqQuestionAnalysis?> {
            return arrayOfNulls(size)
        }
    }
}
