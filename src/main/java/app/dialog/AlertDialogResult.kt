/*
 * Parcelable confirm and cancel outcomes that TitleMessageDialog's buttons post under
 * EXTRA_NORMAL_DIALOG_RESULT.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AlertDialogResult : Parcelable {
    @Parcelize
    object AlertDialogResultConfirm : AlertDialogResult()

    @Parcelize
    object AlertDialogResultCancel : AlertDialogResult()
}
