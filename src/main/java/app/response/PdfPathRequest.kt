/*
 * Holds the fields of a PDF path request, sent as JSON through the Gson keys and passed between
 * Android components as a Parcelable. writeToParcel writes expaprNo first, then fileType, shortUrl
 * and primaryKey. createFromParcel reads them in that same order and then rearranges them into the
 * constructor's differing argument order.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class PdfPathRequest(
    @SerializedName("file_type")
    var fileType: String,
    @SerializedName("expapr_no")
    var expaprNo: Int,
    @SerializedName("short_url")
    var shortUrl: String,
    @SerializedName("pk")
    var primaryKey: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeInt(expaprNo)
        // The integer is written before the strings, unlike the constructor order, and
        // createFromParcel must mirror this layout exactly.
        out.writeString(fileType)
        out.writeString(shortUrl)
        out.writeString(primaryKey)
    }

    // Hashes the number first, in field order rather than constructor order
    override fun hashCode(): Int {
        // Starts from expaprNo and folds in each string with a multiplier of 31; for example,
        // expaprNo 2 gives 62 plus the fileType hash after the second step.
        var result = expaprNo
        result = 31 * result + fileType.hashCode()
        result = 31 * result + shortUrl.hashCode()
        result = 31 * result + primaryKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReqPdfPath(expaprNo=$expaprNo, fileType=$fileType, shortUrl=$shortUrl, primaryKey=$primaryKey)"
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<PdfPathRequest> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): PdfPathRequest {
            // Reading into locals first keeps the wire order (number, then strings) while the
            // constructor still receives fileType before expaprNo.
            val expaprNo = parcel.readInt()
            val fileType = parcel.readString()
            val shortUrl = parcel.readString()
            val primaryKey = parcel.readString()
            // Each !! throws if the Parcel held a null string at that position.
            return PdfPathRequest(
                fileType!!,
                expaprNo,
                shortUrl!!,
                primaryKey!!
            )
        }

        override fun newArray(size: Int): Array<PdfPathRequest?> {
            return arrayOfNulls(size)
        }
    }
}
