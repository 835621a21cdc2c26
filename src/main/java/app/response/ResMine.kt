/*
 * Models a response holding a result code, a message, one member record, one current school and a
 * list of schools, keyed to JSON names for Gson. Every property has a default, so ResMine(),
 * MemberInfo() and SchoolInfo() can be built empty. Each class writes its fields to a Parcel in
 * one fixed order, and its Parcel constructor reads them back in that same order. The outer class
 * calls the nested MemberInfo and SchoolInfo writers and creators inline, so the three layouts
 * form one flat stream.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResMine(
    @SerializedName("response_code"       ) val responseCode       : String = "",
    @SerializedName("response_message"    ) val responseMessage    : String = "",
    @SerializedName("member_info"         ) val memberInfo         : MemberInfo = MemberInfo(),
    @SerializedName("school_info"         ) val schoolInfo         : SchoolInfo = SchoolInfo(),
    @SerializedName("school_info_list"    ) val schoolInfoList     : ArrayList<SchoolInfo> = arrayListOf(),
) : Parcelable {
    /**
     * Rebuilds a ResMine from the stream laid out by writeToParcel: two strings, the member block,
     * the current school block, then the counted school list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MemberInfo.CREATOR.createFromParcel(parcel),
        SchoolInfo.CREATOR.createFromParcel(parcel),
        run {
            // The list is length-prefixed: a stored count of 2 yields an ArrayList presized to 2
            // and exactly two SchoolInfo reads, while a count of 0 yields an empty list and reads
            // nothing more.
            val size = parcel.readInt()
            ArrayList<SchoolInfo>(size).apply {
                for (i in 0 until size) {
                    add(SchoolInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        // Nested objects are written inline without a class marker, so the constructor must read
        // them through their own CREATOR rather than a generic readParcelable.
        memberInfo.writeToParcel(parcel, flags)
        schoolInfo.writeToParcel(parcel, flags)
        // Writing the size first tells the reader how many SchoolInfo blocks follow, since the
        // entries themselves carry no terminator.
        parcel.writeInt(schoolInfoList.size)
        for (schoolInfo in schoolInfoList) {
            schoolInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResMine> {
            override fun createFromParcel(parcel: Parcel): ResMine {
                return ResMine(parcel)
            }

            override fun newArray(size: Int): Array<ResMine?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Member fields of the response; the Parcel layout is one int userId followed by six strings,
     * in declaration order.
     */
    data class MemberInfo(
        @SerializedName("user_id"             ) val userId             : Int    = 0,
        @SerializedName("mem_id"              ) val memId              : String = "",
        @SerializedName("name"                ) val name               : String = "",
        @SerializedName("mem_group"           ) val memGroup           : String = "",
        @SerializedName("sex"                 ) val sex                : String = "",
        @SerializedName("mem_is_local"        ) val memIsLocal         : String = "",
        @SerializedName("hp"                  ) val hp                 : String = ""
    ) : Parcelable {
        /**
         * Consumes exactly the int and six strings that writeToParcel emits, so any field added to
         * one side must be added to the other at the same position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeString(memId)
            parcel.writeString(name)
            parcel.writeString(memGroup)
            parcel.writeString(sex)
            parcel.writeString(memIsLocal)
            parcel.writeString(hp)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MemberInfo> {
                override fun createFromParcel(parcel: Parcel): MemberInfo {
                    return MemberInfo(parcel)
                }

                override fun newArray(size: Int): Array<MemberInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One school entry, used both for the single current school and for each list item; grade
     * defaults to 2 in the constructor, unlike sclId, which defaults to 0, and the strings, which
     * default to empty.
     */
    data class SchoolInfo(
        @SerializedName("siteid"               ) val siteId            : String = "",
        @SerializedName("scl_id"               ) val sclId             : Int  = 0,
        @SerializedName("grade"                ) val grade             : Int  = 2,
        @SerializedName("scl_name"             ) val schoolName        : String = "",
        @SerializedName("scl_sname"            ) val schoolShortName   : String = "",
        @SerializedName("scl_si"               ) val region            : String = "",
        @SerializedName("scl_gugun"            ) val district          : String = "",
        @SerializedName("basic_year_name"      ) val recentYearName    : String = "",
        @SerializedName("basic_year_value"     ) val recentYearValue   : String = "",
        @SerializedName("basic_term_name"      ) val recentTermName    : String = "",
        @SerializedName("basic_term_value"     ) val recentTermValue   : String = ""
    ) : Parcelable {
        /**
         * Reads the string siteId, then the two ints sclId and grade, then eight strings,
         * mirroring writeToParcel position by position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(siteId)
            parcel.writeInt(sclId)
            parcel.writeInt(grade)
            parcel.writeString(schoolName)
            parcel.writeString(schoolShortName)
            parcel.writeString(region)
            parcel.writeString(district)
            parcel.writeString(recentYearName)
            parcel.writeString(recentYearValue)
            parcel.writeString(recentTermName)
            parcel.writeString(recentTermValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SchoolInfo> {
                override fun createFromParcel(parcel: Parcel): SchoolInfo {
                    return SchoolInfo(parcel)
                }

                override fun newArray(size: Int): Array<SchoolInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
