/*
 * Tracking record for the viewer that Gson maps to and from the annotated JSON keys, and that
 * Android can pass through a Parcel. Strings default to empty and the three counts to null, so
 * every argument may be omitted. writeToParcel and createFromParcel agree field by field: five
 * strings, then three optional ints each preceded by a presence flag, then five strings. equals
 * and hashCode both cover all thirteen fields.
 */
package exam.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the JSON key for each property, so renaming a Kotlin property keeps the
 * wire format, while editing an annotation changes it. The three counts are Int? so that absence
 * stays distinct from zero in both JSON and the parcel.
 */
class ViewerTracking(
    @SerializedName("event_action_target_cd")  var eventActionTargetCode: String = "",
    @SerializedName("expapr_no")            var exPaprNo: String = "",
    @SerializedName("expapr_title")         var exPaprTitle: String = "",
    @SerializedName("ticket_yn")            var ticketYn: String = "",
    @SerializedName("qst_id")               var qstId: String = "",
    @SerializedName("total_qst_count")      var totalQstCount: Int? = null,
    @SerializedName("now_page")             var nowPage: Int? = null,
    @SerializedName("total_exam_count")     var totalExamCount: Int? = null,
    @SerializedName("exam_qst_show_mode")   var examQstShowMode: String = "",
    @SerializedName("click_navi_mode")      var clickNaviMode: String = "",
    @SerializedName("pencil_mode1")         var pencilMode1: String = "",
    @SerializedName("pencil_mode2")         var pencilMode2: String = "",
    @SerializedName("pencil_mode3")         var pencilMode3: String = ""
) : Parcelable {

    /**
     * Compares field by field; nullable counts compare with ==, so null only equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerTracking) return false

        if (eventActionTargetCode != other.eventActionTargetCode) return false
        if (exPaprNo != other.exPaprNo) return false
        if (exPaprTitle != other.exPaprTitle) return false
        if (ticketYn != other.ticketYn) return false
        if (qstId != other.qstId) return false
        if (totalQstCount != other.totalQstCount) return false
        if (nowPage != other.nowPage) return false
        if (totalExamCount != other.totalExamCount) return false
        if (examQstShowMode != other.examQstShowMode) return false
        if (clickNaviMode != other.clickNaviMode) return false
        if (pencilMode1 != other.pencilMode1) return false
        if (pencilMode2 != other.pencilMode2) return false
        if (pencilMode3 != other.pencilMode3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventActionTargetCode.hashCode()
        result = 31 * result + exPaprNo.hashCode()
        result = 31 * result + exPaprTitle.hashCode()
        result = 31 * result + ticketYn.hashCode()
        result = 31 * result + qstId.hashCode()
        // A null count adds 0, as does a count of 0, so these two collide in the hash, but equals
        // still tells them apart.
        result = 31 * result + (totalQstCount?.hashCode() ?: 0)
        result = 31 * result + (nowPage?.hashCode() ?: 0)
        result = 31 * result + (totalExamCount?.hashCode() ?: 0)
        result = 31 * result + examQstShowMode.hashCode()
        result = 31 * result + clickNaviMode.hashCode()
        result = 31 * result + pencilMode1.hashCode()
        result = 31 * result + pencilMode2.hashCode()
        result = 31 * result + pencilMode3.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewerTracking(eventActionTargetCode=$eventActionTargetCode, exPaprNo=$exPaprNo, exPaprTitle=$exPaprTitle, ticketYn=$ticketYn, qstId=$qstId, totalQstCount=$totalQstCount, nowPage=$nowPage, totalExamCount=$totalExamCount, examQstShowMode=$examQstShowMode, clickNaviMode=$clickNaviMode, pencilMode1=$pencilMode1, pencilMode2=$pencilMode2, pencilMode3=$pencilMode3)"
    }

    /**
     * 0 means that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract with createFromParcel; a new field must go in at the same
     * position on both sides.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.also { d ->
            d.writeString(eventActionTargetCode)
            d.writeString(exPaprNo)
            d.writeString(exPaprTitle)
            d.writeString(ticketYn)
            d.writeString(qstId)

            // Each nullable count is written as a lone flag 0, or as flag 1 followed by the value;
            // for example, nowPage 7 becomes the ints 1, 7, and null becomes 0.
            if(totalQstCount == null) {
                d.writeInt(0)
            } else {
                d.writeInt(1)
                // !! is needed because a mutable property cannot be smart-cast after the null
                // check.
                d.writeInt(totalQstCount!!)
            }

            if(nowPage == null) {
                d.writeInt(0)
            } else {
                d.writeInt(1)
                d.writeInt(nowPage!!)
            }

            if(totalExamCount == null) {
                d.writeInt(0)
            } else {
                d.writeInt(1)
                d.writeInt(totalExamCount!!)
            }

            // The last five strings follow the three counts, in the same order as the read side.
            d.writeString(examQstShowMode)
            d.writeString(clickNaviMode)
            d.writeString(pencilMode1)
            d.writeString(pencilMode2)
            d.writeString(pencilMode3)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android looks up when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerTracking> = ViewerTrackingCreator()
    }

    class ViewerTrackingCreator : Parcelable.Creator<ViewerTracking> {
        /**
         * Reads in exactly the write order, and depends on Kotlin evaluating constructor arguments
         * left to right.
         */
        override fun createFromParcel(parcel: Parcel): ViewerTracking {
            return parcel.run {
                // In each count expression, the first readInt is the flag, and the second runs
                // only when the flag is nonzero; for example, the ints 1, 7 give 7 and a lone 0
                // gives null. The strings are non-null when written, so !! holds for parcels made
                // by writeToParcel.
                ViewerTracking(readString()!!, readString()!!, readString()!!, readString()!!, readString()!!,
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    readString()!!, readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<out ViewerTracking?> {
            return arrayOfNulls(size)
        }
    }
}
