/*
 * Parcelable confirm and cancel outcomes that UpdateDialog posts under EXTRA_UPDATE_DIALOG_RESULT.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UpdateDialogResult : Parcelable {
    @Parcelize
    object UpdateDialogResultConfirm : UpdateDialogResult()

    @Parcelize
    object UpdateDialogResultCancel : UpdateDialogResult()

}
