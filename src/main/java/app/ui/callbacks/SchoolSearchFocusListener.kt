/*
 * Focus listener for the school search field that reveals the clear button when the field gains
 * focus while it already holds text.
 */
package app.ui.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.binding.SchoolSearchBindingBase
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

class SchoolSearchFocusListener(private val activity: SchoolSearchActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val isFocused = hasFocus
        if (isFocused) {
            // The listener must be attached to an AppCompatEditText, because any other view makes
            // this cast throw.
            val editText = view as AppCompatEditText
            val text = editText.text.toString().length
            if (text > 0) {
                val binding = activity.binding as SchoolSearchBindingBase
                binding.clearButton.visibility = View.VISIBLE
            }
        }
    }
}
