/*
 * Gson-parsed drawing response: a DrawInfo with page, version and free_cd, an optional list of
 * strokes, and for each stroke an optional list of x/y points. Parceling flattens this tree
 * depth-first. Each level writes its own fields and then calls its children's writeToParcel.
 * Reading mirrors that through the nested CREATORs, so the write and read orders must match
 * exactly at every level.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResDrawingInfo(
    @SerializedName("response_code") var responseCode: String?,
    @SerializedName("response_message") var responseMessage: String?,
    @SerializedName("draw_info") var drawInfo: DrawInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)

        // DrawInfo is written inline with no null marker, so drawInfo must be non-null.
        // createFromParcel reads it right after the two strings.
        drawInfo.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResDrawingInfo> {
        override fun createFromParcel(parcel: Parcel): ResDrawingInfo =
            ResDrawingInfo(
                parcel.readString(),
                parcel.readString(),

                DrawInfo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ResDrawingInfo?> = arrayOfNulls(size)
    }

    data class DrawInfo(
        @SerializedName("page") val page: Int,
        @SerializedName("version") val version: Int,
        @SerializedName("free_cd") val freeCD: Int,
        @SerializedName("strokes") val strokes: ArrayList<Stroke>?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(page)
            out.writeInt(version)
            out.writeInt(freeCD)

            // A 1/0 flag records whether strokes is null, and the count comes before the elements.
            // For example, two strokes write 1, 2, stroke, stroke, while null writes only 0.
            strokes?.let {
                out.writeInt(1)

                out.writeInt(it.size)
                it.forEach { s ->
                    s.writeToParcel(out, flags)
                }
            } ?: out.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<DrawInfo> {
            /**
             * Kotlin evaluates the arguments left to right, so page, version and freeCD are read
             * in write order, then the null flag. When the flag is 1, the size presizes the
             * ArrayList and that many strokes are read.
             */
            override fun createFromParcel(parcel: Parcel): DrawInfo = DrawInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Stroke>(size).apply {
                        for (i in 0 until size) {
                            add(Stroke.CREATOR.createFromParcel(parcel))
                        }
                    }
                })

            override fun newArray(size: Int): Array<DrawInfo?> = arrayOfNulls(size)
        }

        data class Stroke(
            @SerializedName("index") val index: Int,
            @SerializedName("type") val type: Int,
            @SerializedName("color") val color: String?,
            @SerializedName("size") val size: Int,
            @SerializedName("paths") val paths: ArrayList<Path>?
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(index)
                out.writeInt(type)
                out.writeString(color)
                // this.size is the stroke's own size field, not a collection size. The path count
                // is written separately below.
                out.writeInt(this.size)

                // Uses the same null-flag and count layout as strokes in DrawInfo, applied here to
                // the path points.
                paths?.let {
                    out.writeInt(1)

                    out.writeInt(it.size)
                    it.forEach { s ->
                        s.writeToParcel(out, flags)
                    }
                } ?: out.writeInt(0)
            }

            companion object CREATOR : Parcelable.Creator<Stroke> {
                /**
                 * Reads index, type, color and size in write order, then the flagged path list.
                 */
                override fun createFromParcel(parcel: Parcel): Stroke =
                    Stroke(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else {
                            // A flag of 1 followed by a size of 0 yields an empty list, which
                            // stays distinct from null.
                            val size = parcel.readInt()
                            ArrayList<Path>(size).apply {
                                for (i in 0 until size) {
                                    add(Path.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )

                override fun newArray(size: Int): Array<Stroke?> = arrayOfNulls(size)
            }

            /**
             * A single point of a stroke, parceled as two ints, x then y.
             */
            data class Path (
                @SerializedName("x") val x: Int,
                @SerializedName("y") val y: Int
            ) : Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(x)
                    out.writeInt(y)
                }

                companion object CREATOR: Parcelable.Creator<Path> {
                    override fun createFromParcel(parcel: Parcel): Path = Path(
                        parcel.readInt(),
                        parcel.readInt()
                    )

                    override fun newArray(size: Int): Array<Path?> = arrayOfNulls(size)
                }
            }
        }
    }
}
