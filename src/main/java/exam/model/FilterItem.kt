/*
 * Parcelable filter entry compared by name, code and isAll. equals and hashCode use the same three
 * fields, so equal items hash alike. name and code are vars, so changing them changes the hash of
 * an item that is already stored in a hash-based collection. The parcel carries the same three
 * fields in a fixed order that the creator reads back.
 */
package exam.model

import android.os.Parcel
import android.os.Parcelable

class FilterItem(var name:String, var code:String, val isAll:Boolean) : Parcelable {

    /**
     * Produces empty name and code with isAll false.
     */
    constructor() : this("" ,"" ,false)

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (if (isAll) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FilterItem(name=$name, code=$code, isAll=$isAll)"
    }

    /**
     * 0 means that the parcel contents include no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FilterItem) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (isAll != other.isAll) return false

        return true
    }

    /**
     * Written in the order that createFromParcel reads them: name, code, then isAll as 1 or 0.
     * Reordering either side mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeString(name)
            writeString(code)
            writeInt(if(isAll) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android looks up when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = FilterItemCreator()
    }

    class FilterItemCreator : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel) : FilterItem {
            return parcel.run {
                // Any nonzero int reads back as true. A null string at either position makes !!
                // throw.
                FilterItem(readString()!!, readString()!!, readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<out FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
