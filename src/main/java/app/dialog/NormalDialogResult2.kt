/*
 * Parcelable outcomes of the normal dialog, one singleton per button, placed in its result bundle.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NormalDialogResult2 : Parcelable {
    @Parcelize
    object NormalDialogNegativeResult : NormalDialogResult2()

    @Parcelize
    object NormalDialogPositiveResult : NormalDialogResult2()
}
