/*
 * Runs one of two click actions, chosen by kind. Kind 0 clears a removable text field through its
 * static helper. Any other kind updates enabled state, toggles and redraws parts of a date picker
 * object.
 */
package app.ui.listeners;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.customviews.RemovableEditText;
import com.google.android.material.datepicker.s_2;

public final class RemovableClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RemovableClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the kind, or the cast below throws ClassCastException.
        int i = this.kind;
        Object obj = this.target;
        // kind 0 targets a RemovableEditText, anything else the date picker
        switch (i) {
            case 0:
                RemovableEditText.clearText((RemovableEditText) obj);
                return;
            default:
                s_2 entryGrid = (s_2) obj;
                entryGrid.b1.setEnabled(entryGrid.e0().H());
                entryGrid.Z0.toggle();
                // Flips between 1 and 0; any value other than 1 becomes 1.
                entryGrid.O0 = entryGrid.O0 == 1 ? 0 : 1;
                entryGrid.j0(entryGrid.Z0);
                entryGrid.i0();
                return;
        }
    }
}
