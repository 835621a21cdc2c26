package app.webview

import androidx.appcompat.app.AppCompatActivity

/** Shows or hides the screen's header (the window's action bar), as the screens' initViews ask. */
fun AppCompatActivity.setActionBarVisibility(visible: Boolean) {
    val bar = supportActionBar ?: return
    if (visible) bar.show() else bar.hide()
}
