/*
 * Holds five integers that Gson fills from the JSON keys level_1 to level_5, and lets them travel
 * through an Android Parcel. writeToParcel writes the five ints in declaration order and
 * LevelCreator reads them back in that same order, so the two lists must change together or values
 * land in the wrong field.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("level_1") val level1 : Int,    // 레벨1
    @SerializedName("level_2") val level2 : Int,    // 레벨2
    @SerializedName("level_3") val level3 : Int,    // 레벨3
    @SerializedName("level_4") val level4 : Int,    // 레벨4
    @SerializedName("level_5") val level5 : Int    // 레벨5
) : Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeInt(level1!!)
        dest.writeInt(level2!!)
        dest.writeInt(level3!!)
        dest.writeInt(level4!!)
        dest.writeInt(level5!!)
    }

    class LevelCreator : Parcelable.Creator<Level>{
        override fun createFromParcel(src: Parcel?): Level {
            return Level(
                src!!.readInt(),
                src.readInt(),
                src.readInt(),
                src.readInt(),
                src.readInt())
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Level> = LevelCreator()
    }
}
