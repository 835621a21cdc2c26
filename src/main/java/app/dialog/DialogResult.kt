/*
 * Two parcelable dialog results carrying a type code and an optional PushState. Both write the
 * same hand-built layout: the type int, then a 0/1 flag for pushStatus, then the PushState's own
 * fields only when the flag is 1. Each createFromParcel reads back in exactly that order, so a
 * change to one writer needs the matching reader changed too.
 */
package app.dialog

import android.os.Parcel
import android.os.Parcelable
import app.response.PushStatusResponse.PushState

sealed class DialogResult : Parcelable {
    data class PositiveResult(val type: Int, val pushStatus: PushState?) : DialogResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
            // The flag tells the reader whether PushState data follows. For example, type 3 with
            // no push status writes just [3, 0].
            if (pushStatus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                pushStatus.writeToParcel(dest, flags)
            }
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<PositiveResult> {
            override fun createFromParcel(parcel: Parcel): PositiveResult {
                return PositiveResult(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else PushState.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<PositiveResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as PositiveResult, so the bytes alone don't say which class wrote them; the
     * CREATOR used to read them decides.
     */
    data class NegativeResult(val type: Int, val pushStatus: PushState?) : DialogResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
            if (pushStatus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                pushStatus.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<NegativeResult> {
            override fun createFromParcel(parcel: Parcel): NegativeResult {
                return NegativeResult(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else PushState.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<NegativeResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
