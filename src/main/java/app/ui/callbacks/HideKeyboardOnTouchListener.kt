/*
 * Touch listener for the login screen that clears focus from a focused text field and hides the
 * soft keyboard.
 */
package app.ui.callbacks

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

class HideKeyboardOnTouchListener (private val activity: LoginActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val currentFocusView: View = activity.currentFocus ?: return false
        if (currentFocusView is EditText) {
            currentFocusView.clearFocus()
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it; with
        // no focused view nothing else is done.
        return false
    }
}
