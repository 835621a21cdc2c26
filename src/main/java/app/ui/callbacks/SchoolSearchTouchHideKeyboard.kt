/*
 * Touch listener for the school search screen that hides the keyboard on any touch when an
 * EditText or ImageButton holds focus. It first clears that focus and then asks the input method
 * manager to hide the soft keyboard for the view's window.
 */
package app.ui.callbacks

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

/**
 * Touch -> clears the focused input and hides the soft keyboard.
 */
class SchoolSearchTouchHideKeyboard(private val activity: SchoolSearchActivity) :
    android.view.View.OnTouchListener {
    override fun onTouch(pView: View, mEvent: MotionEvent): Boolean {
        val currentFocus = activity.currentFocus
        if (currentFocus != null && (currentFocus is EditText || currentFocus is ImageButton)) {
            currentFocus.clearFocus()
            val manager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false
    }
}
