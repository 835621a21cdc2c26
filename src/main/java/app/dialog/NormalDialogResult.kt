/*
 * Parcelable confirm outcome that AlertDialog posts under EXTRA_NORMAL_DIALOG_RESULT.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NormalDialogResult : Parcelable {

    @Parcelize
    object NormalDialogConfirmResult: NormalDialogResult()
}
