package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The do-not-save dialog's answer, sent under "EXTRA_DO_NOT_SAVE_DIALOG_RESULT". */
sealed class DoNotSaveResult : Parcelable {
    /** Leave the page although the handwriting is not saved (no ticket). */
    @Parcelize
    data object Confirm : DoNotSaveResult()
}
