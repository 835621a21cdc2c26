/*
 * Builds a password field in code as a RelativeLayout holding an edit text, a show/hide toggle at
 * the end and a clear button just to its start. The init block creates the three views first so
 * their generated ids exist before the layout rules refer to each other. A text watcher shows the
 * buttons once text exists, resets the border and forwards every change to observeTextChanged.
 * Focus changes and button actions route through setEditTextBorder, which picks the background
 * drawable.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ralrovel.eduzoneviewer.R
import app.common.DpUtils

class PasswordEditText(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val editText: AppCompatEditText
    private val toggleButton: ToggleButton
    private val clearButton: ImageButton

    fun setHint(id: Int) = editText.setHint(id)

    fun setInputType(id: Int) = editText.setInputType(id)

    /**
     * Reads the edit text's current contents, so it is an empty string when nothing has been
     * typed.
     */
    val text: String
        get() = this@PasswordEditText.editText.text.toString()

    private var focused = true

    /**
     * Called on every text change, including the empty text set by clearText.
     */
    var observeTextChanged: ((CharSequence?) -> Unit)? = null

    init {
        // Each child gets a generated id because the RelativeLayout rules below (START_OF) can
        // only anchor to views by id.
        editText = AppCompatEditText(this@PasswordEditText.context, null)
            .apply { setId(View.generateViewId()) }
        toggleButton = ToggleButton(this@PasswordEditText.context)
            .apply { setId(View.generateViewId()) }
        clearButton = ImageButton(this@PasswordEditText.context)
            .apply { setId(View.generateViewId()) }

        // This initial background stays until the first focus change, typing or toggle replaces it
        // through setEditTextBorder.
        background = ContextCompat.getDrawable(this@PasswordEditText.context, R.drawable.select_edit_text)

        val editTextParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
            .apply { addRule(START_OF, clearButton.id) }
        editText.layoutParams = editTextParams
        editText.background = null
        editText.isSingleLine = true
        // The field starts masked, matching the unchecked toggle and its eye-on icon.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.setTextColor(ContextCompat.getColor(this@PasswordEditText.context, R.color.black))
        editText.setHintTextColor(ContextCompat.getColor(this@PasswordEditText.context, R.color.grayish_blue))
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val toggleButtonParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
            .apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
                // Each button sits 14dp from its right-hand neighbour, or from the parent's end
                // for the toggle, and is 20dp square.
                setMargins(0, 0, DpUtils.dpToPx(14), 0)
                width = DpUtils.dpToPx(20)
                height = DpUtils.dpToPx(20)
            }
        toggleButton.apply {
            layoutParams = toggleButtonParams
            background = ContextCompat.getDrawable(
                this@PasswordEditText.context,
                R.drawable.ic_common_input_icon_eyeon_normal
            )
            text = ""
            setOnCheckedChangeListener { _, isChecked ->
                togglePasswordVisibility(isChecked)
            }
        }

        val clearButtonParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
            .apply {
                addRule(START_OF, toggleButton.id)
                addRule(CENTER_VERTICAL)
                setMargins(0, 0, DpUtils.dpToPx(14), 0)
                width = DpUtils.dpToPx(20)
                height = DpUtils.dpToPx(20)
            }
        clearButton.apply {
            layoutParams = clearButtonParams
            background = ContextCompat.getDrawable(
                this@PasswordEditText.context,
                R.drawable.ic_common_input_icon_cancel
            )
            setOnClickListener {
                clearText()
            }
            // The clear button stays hidden until the watcher sees non-empty text.
            visibility = INVISIBLE
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text hides the clear button and leaves the toggle as it was. Non-empty
                // text shows both buttons and resets the border to its non-error drawable.
                if (s?.length!! <= 0) {
                    clearButton.visibility = GONE
                } else {
                    clearButton.visibility = VISIBLE
                    toggleButton.visibility = VISIBLE
                    setEditTextBorder(false)
                }

                observeTextChanged?.invoke(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The listener fires when focus is gained and when it is lost, and refreshBorder then
        // picks the focused or normal drawable.
        editText.setOnFocusChangeListener { _, _ ->
            refreshBorder()
        }

        addView(editText)
        addView(toggleButton)
        addView(clearButton)
    }

    private fun setEditTextBorder(isBlocked: Boolean) {
        // An error state outranks focus, so with isBlocked true the wrong-input border shows even
        // while the field has focus.
        val drawable = when {
            isBlocked -> ContextCompat.getDrawable(context, R.drawable.rounded_corners_edit_wrong)
            editText.hasFocus() -> ContextCompat.getDrawable(context, R.drawable.login_rounded_corners_edit_focused)
            else -> ContextCompat.getDrawable(context, R.drawable.login_rounded_corners_edit_text)
        }
        background = drawable
    }

    fun togglePasswordVisibility(isVisible: Boolean) {
        // The cursor position is saved before the input type changes and is put back at the end of
        // this method.
        val cursorPosition = editText.selectionEnd

        // Checked shows plain text with the eye-off icon, and unchecked masks the text again with
        // the eye-on icon.
        if (isVisible) {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            toggleButton.background =
                ContextCompat.getDrawable(context, R.drawable.ic_common_input_icon_eyeoff_normal)
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            toggleButton.background =
                ContextCompat.getDrawable(context, R.drawable.ic_common_input_icon_eyeon_normal)
        }

        setEditTextBorder(false)
        editText.setSelection(cursorPosition)
    }

    fun clearText() {
        // Setting empty text runs the watcher, which hides the clear button and notifies
        // observeTextChanged.
        editText.setText("")
        setEditTextBorder(false)
    }

    private fun refreshBorder() {
        restoreToggle()
        setEditTextBorder(false)
    }

    fun restoreToggle() {
        // The toggle is shown here only when focused is false.
        if (!focused) this@PasswordEditText.toggleButton.visibility = VISIBLE
    }
}
