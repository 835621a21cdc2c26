/*
 * Parcelable outcomes of the over-fourteen notice: closed, or asked not to show again.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OverFourteenResult : Parcelable {
    @Parcelize
    object OverFourteenCloseResult : OverFourteenResult()

    @Parcelize
    object OverFourteenDoNotShowResult : OverFourteenResult()
}
