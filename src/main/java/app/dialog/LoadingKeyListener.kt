/*
 * A key listener that the loading dialog consults for each key press.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Swallows the back key while the loading overlay shows, so a load cannot be walked away from. */
class LoadingKeyListener(private val dialog: LoadingDialog) : DialogInterface.OnKeyListener {
    /**
     * True consumes the key: only back, and only while the dialog is added; every other key passes
     * on.
     */
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && dialog.isAdded
}
