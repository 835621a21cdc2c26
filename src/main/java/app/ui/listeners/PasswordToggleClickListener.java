/*
 * Clears the bound password field's text when the view this listener is attached to is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.customviews.PasswordEditText;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final PasswordEditText editText;

    public PasswordToggleClickListener(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        editText.clearText();
    }
}
