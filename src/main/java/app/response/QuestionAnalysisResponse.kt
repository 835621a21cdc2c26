/*
 * Holds a question analysis result: status, optional header, period, subject code, chart type, a
 * list of ChartEntry items, a list of ListData items, site ID and course name. Gson maps it from
 * JSON, and a Parcel carries it by writing each field, then each list as a size followed by its
 * elements. CREATOR reads them back in that same order. Neither list is written with a null flag,
 * so both must be non-null.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 문항분석 조회
@SuppressLint("ParcelCreator")
data class QuestionAnalysisResponse(
    @SerializedName("result"     ) val result    : String,   // 처리결과[Y|N]
    @SerializedName("header"     ) val header    : String?,  // 그래프 제목
    @SerializedName("period"     ) val period    : String,   // 학습기간
    @SerializedName("subj_code"  ) val subjectCode : String, // 과목코드
    @SerializedName("chart_type" ) val chartType : String,   // bar | pie | most  (bar\rPie\rMOST )
    @SerializedName("chart_data" ) val chartData : ArrayList<ChartEntry>, // chart_Itr
    @SerializedName("list_data"  ) val listData  : ArrayList<ListData>, // list_Itr
    @SerializedName("site_id"    ) val siteId    : String, // 사용자 사업장ID
    @SerializedName("course_name") val courseName: String  // 사용자코스명
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, three chart entries and no list items write 3, then three entries, then 0, then
     * siteId and courseName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(result)
            // header is the only nullable string here; writeString accepts null, and the reader
            // does not apply !! to this value.
            writeString(header)
            writeString(period)
            writeString(subjectCode)
            writeString(chartType)
            writeInt(chartData.size)
            chartData.forEach { it.writeToParcel(out, flags) }
            writeInt(listData.size)
            listData.forEach { it.writeToParcel(out, flags) }
            writeString(siteId)
            writeString(courseName)
        }
    }

    override fun toString(): String {
        return "ResQuestionAnalysis(result=$result, header=$header, period=$period, subjectCode=$subjectCode, " +
                "chartType=$chartType, chartData=$chartData, listData=$listData, siteId=$siteId, " +
                "courseName=$courseName)"
    }

    companion object CREATOR: Parcelable.Creator<QuestionAnalysisResponse> {
        override fun createFromParcel(`in`: Parcel): QuestionAnalysisResponse {
            with (`in`) {
                // Each string except header uses !!, so a null in any of these positions throws
                // while the object is rebuilt.
                val result    : String = readString()!!
                val header    : String? = readString()
                val period    : String = readString()!!
                val subjectCode : String = readString()!!
                val chartType : String = readString()!!
                // The count comes first and sets both the list capacity and the number of element
                // reads.
                val chartDataSize = readInt()
                val chartData = ArrayList<ChartEntry>(chartDataSize)
                for (i in 0 until chartDataSize) {
                    chartData.add(ChartEntry.createFromParcel(this))
                }
                val listDataSize = readInt()
                val listData = ArrayList<ListData>(listDataSize)
                // Elements must be read fully in turn, because no per-element length is written
                // and siteId follows the last item.
                for (i in 0 until listDataSize) listData.add(ListData.CREATOR.createFromParcel(this))
                val siteId    : String = readString()!!
                val courseName: String = readString()!!
                // The arguments are in constructor order, which here matches the read order above.
                return QuestionAnalysisResponse(result, header, period, subjectCode,
                    chartType, chartData, listData, siteId, courseName)
            }
        }

        override fun newArray(size: Int): Array<QuestionAnalysisResponse?> {
            return arrayOfNulls(size)
        }
    }
}
