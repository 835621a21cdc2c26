/*
 * Holds the lookup key for saved drawing data: paper number, paper type, optional page and exam
 * round. It can be mapped by Gson or written to a Parcel and read back by CREATOR in the same
 * field order.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 학습시트 Drawing 정보 조회
@SuppressLint("ParcelCreator")
data class LoadDrawingInfoRequest
(
    @SerializedName("exPaprNo")  val exPaprNo    : Long, // 시험지ID
    @SerializedName("paprType")  val paprType    : String, // WRONG | SHEET (틀린문제 | 정답제작문제)
    @SerializedName("page")      val page        : Int?, // WRONG만 적용 (틀린문제 | 정답요약페이지)
    @SerializedName("examRound") val examRound   : String, // 응시횟수 FIRST 첫시도 | SECOND 2차시도 | THIRD 3차시도
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // The page flag is 0 when page is null and is then followed by no value; otherwise it is 1,
    // followed by the page.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(exPaprNo)
            writeString(paprType)
            if (page==null) writeInt(0)
            else {
                writeInt(1)
                writeInt(page)
            }
            writeString(examRound)
        }
    }

    override fun toString(): String {
        return "ReqLoadDrawingInfo(exPaprNo=$exPaprNo, paprType=$paprType, page=$page, examRound=$examRound)"
    }

    companion object CREATOR: Parcelable.Creator<LoadDrawingInfoRequest> {
        override fun createFromParcel(`in`: Parcel): LoadDrawingInfoRequest {
            with (`in`) {
                // The flag read must come between paperType and examRound, matching writeToParcel,
                // or examRound would be read from the page ints.
                return LoadDrawingInfoRequest(readLong(), readString()!!,
                    if (readInt()==0) null else readInt(),
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<LoadDrawingInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
