package app.callbacks;

import java.util.List;

import app.dialog.OverFourteenDialogFragment;
import app.callbacks.k_2;

public final class SettingsResultHandler implements p.a_2, e.b_2 {

    public final Object target;

    public SettingsResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Here the target is itself a listener, not a function as in the sibling handlers.
        p.a_2 listener = (p.a_2) target;
        List list = (List) obj;
        return k_2.d(listener, list);
    }

    @Override
    public final void a(Object obj) {
        OverFourteenDialogFragment fragment = (OverFourteenDialogFragment) target;
        e.a_2 result = (e.a_2) obj;
        int defaultValue = OverFourteenDialogFragment.DEFAULT_VALUE;
        ea.j_2.e(fragment, "this$0");

        // The dialog is closed only on result code -1; other codes leave it open.
        if (result.q == -1) {
            // Both arguments are false for this call.
            fragment.Z(false, false);
        }
    }
}
