/*
 * On every focus change, in or out, calls resetBorder(false) on the removable field; the focus
 * flag is not consulted.
 */
package app.ui.listeners;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.customviews.RemovableEditText;

public final class RemovableFocusListener implements View.OnFocusChangeListener {
    public final RemovableEditText editText;

    public RemovableFocusListener(RemovableEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        editText.resetBorder(false);
    }
}
