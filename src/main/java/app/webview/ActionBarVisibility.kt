/*
 * Shows or hides the action bar; does nothing when the activity has none.
 */
package app.webview

import androidx.appcompat.app.AppCompatActivity

/** Shows or hides the screen's action bar. */
fun AppCompatActivity.setActionBarVisibility(visible: Boolean) {
    // supportActionBar is null for a theme without an action bar, so both branches then do
    // nothing.
    if (visible) supportActionBar?.show() else supportActionBar?.hide()
}
