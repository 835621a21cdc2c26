/*
 * Parcelable result: either a selection carrying a possibly null url, or a plain dismissal.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RightNowResult : Parcelable {
    @Parcelize
    data class RightNowSelectResult(val url: String?) : RightNowResult()

    @Parcelize
    object RightNowDismissed : RightNowResult()
}
