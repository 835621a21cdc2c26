/*
 * Wraps a single-line text field and a clear button in one bordered box. Each text change shows
 * the button only while the text is non-empty, redraws the border and passes the new text to
 * observeTextChanged. The border drawable is chosen from an error flag first, then from the
 * field's focus.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.ralrovel.eduzoneviewer.R
import util.dpToPx

/**
 * Only the two-argument constructor exists, so the view is created from layout XML or with
 * explicit attrs.
 */
class RemovableEditText(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private val editText = AppCompatEditText(context, null)
    private val clearButton = ImageButton(context)
    /**
     * Called after every text change, including clearing through the button, with the current
     * text.
     */
    var observeTextChanged: ((CharSequence?) -> Unit)? = null

    init {
        // Ids are generated first because the field's START_OF rule below refers to the button's
        // id.
        editText.id = generateViewId()
        clearButton.id = generateViewId()
        background = getDrawable(context, R.drawable.select_edit_text)

        editText.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // Ends the full-width field at the button's start so typed text never runs under the
            // button.
            addRule(RelativeLayout.START_OF, clearButton.id)
        }
        editText.apply {
            background = null
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT
            setTextColor(getColor(context, R.color.black))
            setHintTextColor(getColor(context, R.color.grayish_blue))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        clearButton.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                setMargins(0, 0, 14.dpToPx(), 0)
                width = 20.dpToPx()
                height = 20.dpToPx()
            }
            setBackground(getDrawable(context, R.drawable.ic_common_input_icon_cancel))
            setOnClickListener {
                // Clearing fires onTextChanged, which hides the button and notifies
                // observeTextChanged.
                editText.setText("")
                resetBorder(false)
            }
            visibility = GONE
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both branches reset the border without the error flag, so a wrong-input border
                // lasts only until the next edit.
                val textLength = s?.length!!

                if (textLength <= 0) {
                    clearButton.visibility = GONE
                    resetBorder()
                } else {
                    clearButton.visibility = VISIBLE
                    resetBorder()
                }

                observeTextChanged?.invoke(s)
            }
        })

        // Any focus gain or loss also drops the error state and switches between the focused and
        // normal borders.
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            resetBorder(false)
        }

        addView(editText)
        addView(clearButton)
    }

    val text: String get() = editText.text.toString()

    fun setHint(resId: Int) = editText.setHint(resId)
    fun setInputType(inputType: Int) { editText.inputType = inputType }

    /**
     * Error takes priority over focus: resetBorder(true) shows the wrong border even on a focused
     * field.
     */
    fun resetBorder(hasWrong: Boolean = false) = setEditTextBorder(hasWrong)

    private fun setEditTextBorder(hasWrong: Boolean = false) {
        background = when {
            hasWrong -> getDrawable(context, R.drawable.rounded_corners_edit_wrong)
            editText.hasFocus() -> getDrawable(context, R.drawable.login_rounded_corners_edit_focused)
            else -> getDrawable(context, R.drawable.login_rounded_corners_edit_text)
        }
    }
}
