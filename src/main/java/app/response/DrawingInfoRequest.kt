/*
 * Holds drawing data for one exam paper for Gson JSON mapping and for Parcel transport: the paper
 * number, type, optional page and version, device, optional strokes and exam round. Each Stroke
 * nests a list of Path2 points, and each level writes its own fields to a Parcel, then reads them
 * back in the same order through its CREATOR. A nullable number or list is written after an int
 * flag, 0 for null and 1 for present. A list also writes its size before its elements, so a writer
 * and its reader must always change together.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 학습시트 Drawing 정보 저장
@SuppressLint("ParcelCreator")
data class DrawingInfoRequest
(
    @SerializedName("exPaprNo")  val exPaprNo    : Long,            // 시험지ID
    @SerializedName("paprType")  val paprType    : String,          // WRONG | SHEET  (틀린문제 | 정답제작문제)
    @SerializedName("page")      val page        : Int?,            //                (틀린문제 | 정답요약페이지)
    @SerializedName("version")   val version     : Int?,            //                (틀린문제 | 버전) optional
    @SerializedName("device")    val device      : String,          // 사용디바이스
    @SerializedName("strokes")   val strokes     : ArrayList<Stroke>?,           // stroke_Itr
    @SerializedName("examRound") val examRound   : String           // 응시횟수 ('\rFIRST\rSECOND\rTHIRD\n') 첫시도 | 2차시도 | 3차시도
): Parcelable {

    data class Stroke
    (
        @SerializedName("index") val index: Int,    // 순서
        @SerializedName("type")  val type : Int,    // 유형(펜, 지우개, 형광펜....)
        @SerializedName("color") val color: String?, // 색정보('\rblack\rred\rblue\rgreen\rgray\n')    검정 | 빨강 | 파랑 | 녹색 | 회색
        @SerializedName("size")  val size : Int,    // 사이즈
        @SerializedName("paths") val paths: ArrayList<Path2>? // path_Itr
    ): Parcelable {

        // Returns 0 because no file descriptors are written into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Stroke(index=$index, type=$type, color=$color, size=$size, paths=$paths)"
        }

        // Writes index, type, color, size, then the paths flag; for example, two points give 1, 2,
        // x1, y1, x2, y2 after size, and createFromParcel must read them in exactly this order.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(index)
                writeInt(type)
                writeString(color)
                writeInt(size)
                if (paths == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(paths.size)
                    paths.forEach { it.writeToParcel(out, flags) }
                }
            }
        }

        companion object CREATOR: Parcelable.Creator<Stroke> {
            override fun createFromParcel(`in`: Parcel): Stroke {
                with(`in`) {
                    // Kotlin evaluates constructor arguments left to right, so the reads follow
                    // the writer's order; swapping two arguments would misalign every later field.
                    return Stroke(readInt(), readInt(), readString(), readInt(),
                        if (readInt()==0) null
                        else {
                            // A flag of 1 with size 0 yields an empty list, which stays distinct
                            // from a null paths list.
                            val pathsSize = readInt()
                            val paths = ArrayList<Path2>(pathsSize)
                            for (i in 0 until pathsSize) paths.add(Path2.createFromParcel(this))
                            paths
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Stroke?> {
                return arrayOfNulls(size)
            }
        }

        data class Path2
        (
            @SerializedName("x") val pointX: Int,  // x좌표
            @SerializedName("y") val pointY: Int   // y좌표
        ): Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun toString(): String {
                return "Path(x=$pointX, y=$pointY)"
            }

            // Writes x then y with no flag, since both are non-null ints.
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.apply {
                    writeInt(pointX)
                    writeInt(pointY)
                }
            }

            companion object CREATOR: Parcelable.Creator<Path2> {
                override fun createFromParcel(`in`: Parcel): Path2 {
                    with (`in`){
                        return Path2(readInt(), readInt())
                    }
                }

                override fun newArray(size: Int): Array<Path2?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // This field order is the format that CREATOR.createFromParcel reads back; page and version
    // each take one int when null and two ints when set.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(exPaprNo)
            writeString(paprType)
            if (page==null) writeInt(0)
            else {
                writeInt(1)
                writeInt(page)
            }
            if (version==null) writeInt(0)
            else {
                writeInt(1)
                writeInt(version)
            }
            writeString(device)
            if (strokes==null) writeInt(0)
            else {
                writeInt(1)
                writeInt(strokes.size)
                // Each stroke writes itself inline after the count, so the parcel holds no
                // per-stroke length and a reader must read every stroke fully to reach examRound.
                strokes.forEach { it.writeToParcel(out, flags) }
            }
            writeString(examRound)
        }
    }

    override fun toString(): String {
        return "ReqDrawingInfo(exPaprNo=$exPaprNo, paprType=$paprType, page=$page, version=$version, " +
                "device=$device, strokes=$strokes, examRound=$examRound)"
    }

    companion object CREATOR: Parcelable.Creator<DrawingInfoRequest> {
        override fun createFromParcel(`in`: Parcel): DrawingInfoRequest {
            with (`in`) {
                // readString()!! throws if a null string is found for paprType, device or
                // examRound; the non-null property types keep writeToParcel from writing null
                // there.
                return DrawingInfoRequest(readLong(), readString()!!,
                    if (readInt()==0) null else readInt(),
                    if (readInt()==0) null else readInt(),
                    readString()!!,
                    if (readInt()==0) null
                    else {
                        val strokesSize = readInt()
                        val strokes = ArrayList<Stroke>(strokesSize)
                        for (i in 0 until strokesSize) strokes.add(Stroke.createFromParcel(this))
                        strokes
                    },
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<DrawingInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
