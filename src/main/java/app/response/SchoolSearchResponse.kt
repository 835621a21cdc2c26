/*
 * Models a school search result: a response code and message plus a list of SchoolInfo entries,
 * filled by Gson from JSON and flattened into a Parcel by hand. The outer writeToParcel writes the
 * two strings and the list size, then lets each entry write itself. The outer createFromParcel
 * reads that size and calls SchoolInfo.CREATOR that many times on the same Parcel. The outer and
 * nested layouts therefore have to stay in step.
 */
package app.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SchoolSearchResponse(
    @SerializedName("response_code")
    var responseCode: String?,
    @SerializedName("response_message")
    var responseMessage: String?,
    @SerializedName("school_info")
    var schoolInfo: ArrayList<SchoolInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 책가방에 값을 쌓는 직렬화 작업하는 곳
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 책가방에 넣기
        out.writeString(responseCode)
        out.writeString(responseMessage)
        // The size goes ahead of the entries so the reader knows how many SchoolInfo blocks
        // follow; an empty list writes just 0 and nothing else.
        out.writeInt(schoolInfo.size)

        for (item in schoolInfo) {
            // Each entry writes straight into the shared Parcel with no separator, relying on
            // SchoolInfo's fixed layout of one int followed by three strings.
            item.writeToParcel(out, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    data class SchoolInfo(
        @SerializedName("sc_name")
        var schoolName: String,
        @SerializedName("sc_no")
        var schoolNo: Int,
        @SerializedName("rg_citi")
        var regCity: String,
        @SerializedName("rg_district")
        var regDistrict: String
    ) : Parcelable {

        /**
         * The no-arg form fills empty strings and school number 0, giving an instance without real
         * data.
         */
        constructor(): this (
            "",
            0,
            "",
            ""
        )

        override fun describeContents(): Int {
            return 0
        }

        // Go to Parcel 작업 시작하는 곳
        override fun writeToParcel(out: Parcel, flags: Int) {
            // 책가방에 넣기
            out.writeInt(schoolNo)
            out.writeString(schoolName)
            out.writeString(regCity)
            out.writeString(regDistrict)
        }

        // Hashes the school number first, in field order rather than constructor order
        override fun hashCode(): Int {
            // Example: schoolNo 5 starts the result at 5, which becomes 155 plus the schoolName
            // hash after the next step.
            var result = schoolNo
            result = 31 * result + schoolName.hashCode()
            result = 31 * result + regCity.hashCode()
            result = 31 * result + regDistrict.hashCode()
            return result
        }

        override fun toString(): String {
            return "SchoolSearchInfo(schoolNo=$schoolNo, schoolName=$schoolName, regCity=$regCity, regDistrict=$regDistrict)"
        }

        // Generate Parcel 작업 시작하는 곳
        companion object CREATOR : Parcelable.Creator<SchoolInfo> {
            /* parcel: 수신하는 Parcel 값 */
            override fun createFromParcel(parcel: Parcel): SchoolInfo {
                // The number is read before the three strings, matching the write order; the
                // strings are then forced non-null, so a null read from the Parcel throws.
                val schoolNo = parcel.readInt()
                val schoolName = parcel.readString()
                val regCity = parcel.readString()
                val regDistrict = parcel.readString()
                return SchoolInfo(
                    schoolName!!,
                    schoolNo,
                    regCity!!,
                    regDistrict!!
                )
            }

            override fun newArray(size: Int): Array<SchoolInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "ResSchoolSearch(responseCode=$responseCode, responseMessage=$responseMessage, schoolInfo=$schoolInfo)"
    }

    // Generate Parcel 작업 시작하는 곳
    companion object CREATOR: Parcelable.Creator<SchoolSearchResponse> {
        /* parcel: 수신하는 Parcel 값 */
        override fun createFromParcel(parcel: Parcel): SchoolSearchResponse {
            // Code and message stay nullable here because the outer class declares them as String?
            // and writes them without a null check.
            val responseCode = parcel.readString()
            val responseMessage = parcel.readString()
            val size = parcel.readInt()
            // The capacity comes from the stored size; with size 0 the list stays empty and repeat
            // runs no iterations.
            val schoolInfo = ArrayList<SchoolInfo>(size)
            repeat(size) {
                // Each call consumes exactly one entry's fields from the shared Parcel, leaving
                // its position at the start of the next entry.
                schoolInfo.add(SchoolInfo.CREATOR.createFromParcel(parcel))
            }
            return SchoolSearchResponse(
                responseCode,
                responseMessage,
                schoolInfo
            )
        }

        override fun newArray(size: Int): Array<SchoolSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
