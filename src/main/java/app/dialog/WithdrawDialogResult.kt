/*
 * A parcelable withdraw-dialog result whose only case carries a withDraw flag, with its parceling
 * generated by @Parcelize.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class WithdrawDialogResult : Parcelable {
    @Parcelize
    data class ConfirmResult(val withDraw: Boolean) : WithdrawDialogResult()
}
