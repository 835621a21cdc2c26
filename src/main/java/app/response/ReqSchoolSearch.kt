/*
 * Sends a school name search term under the JSON key Scl_Name and moves it through a Parcel as a
 * single string.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReqSchoolSearch(@SerializedName("Scl_Name") var schoolName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schoolName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReqSchoolSearch> {
        /**
         * With no secondary Parcel constructor, CREATOR reads the string directly, and a null
         * string fails the non-null cast.
         */
        override fun createFromParcel(parcel: Parcel): ReqSchoolSearch {
            return ReqSchoolSearch(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<ReqSchoolSearch?> {
            return arrayOfNulls(size)
        }
    }
}
