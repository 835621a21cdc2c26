/*
 * Parcelable answer of the print confirmation, one object per button.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The print confirmation's answer, sent under "EXTRA_PRINT_CONFIRM_DIALOG_RESULT". */
sealed class PrintConfirmDialogResult : Parcelable {
    /**
     * Positive and Negative are singletons, so receivers can compare them with ==.
     */
    @Parcelize
    data object Positive : PrintConfirmDialogResult()

    @Parcelize
    data object Negative : PrintConfirmDialogResult()
}
