/*
 * Single Parcelable result holding a boolean mode and an integer number.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ThumbnailResult : Parcelable {
    @Parcelize
    data class SelectThumbnailResult(val mode: Boolean, val number: Int) : ThumbnailResult()
}
