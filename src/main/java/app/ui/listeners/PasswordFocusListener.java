/*
 * On any focus change, gained or lost, asks the password field to restore its toggle; the flag and
 * the view argument are ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.customviews.PasswordEditText;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final PasswordEditText editText;

    public PasswordFocusListener(PasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        editText.restoreToggle();
    }
}
