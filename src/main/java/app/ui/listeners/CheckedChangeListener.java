/*
 * One listener class serves two kinds of checkable control, chosen by the kind passed at
 * construction. Kind 0 passes the checked state to a password field's visibility toggle, and any
 * other kind relays the event to a listener stored on a Chip.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.ralrovel.eduzoneviewer.ui.customviews.PasswordEditText;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View target;

    /**
     * The view must match the kind, otherwise the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public CheckedChangeListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        View view = this.target;
        // kind 0 targets a PasswordEditText, anything else a Chip
        switch (i) {
            case 0:
                ((PasswordEditText) view).togglePasswordVisibility(z);
                return;
            default:
                Chip chip = (Chip) view;
                // The stored listener may be null, and the event is then dropped.
                CompoundButton.OnCheckedChangeListener listener = chip.y;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
