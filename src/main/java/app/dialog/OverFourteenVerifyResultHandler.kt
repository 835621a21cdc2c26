/*
 * Activity-result callback that closes the over-14 dialog once identity verification reports
 * success.
 */
package app.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment

/**
 * The identity-verification page's answer to the over-14 dialog: RESULT_OK closes the dialog, any
 * other result leaves it open (the app branch of the merged app.callbacks.SettingsResultHandler).
 */
class OverFourteenVerifyResultHandler(private val fragment: DialogFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // dismiss acts on the fragment given at construction, so the handler must be built with
        // the dialog it is meant to close.
        if (result.resultCode == Activity.RESULT_OK) fragment.dismiss()
    }
}
