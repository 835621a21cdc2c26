/*
 * Touch listener that, on any touch, drops focus from a focused EditText or ImageButton and hides
 * the soft keyboard bound to that view's window.
 */
package app.ui.callbacks

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

class SchoolSearchKeyboardHider(private val activity: SchoolSearchActivity) : View.OnTouchListener {
    override fun onTouch(screen: View, motionEvent: MotionEvent): Boolean {
        val view = activity.currentFocus
        if (view != null) {
            // Focused views of other types keep both their focus and the keyboard.
            if (view is EditText || view is ImageButton) {
                view.clearFocus()
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val windowToken = view.windowToken
                systemService.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        // Returning false leaves the touch unconsumed, so normal handling of the touched view
        // still runs.
        return false
    }
}
