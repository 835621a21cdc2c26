/*
 * Gives one target two hooks. Apply passes the target function and the list to k_2.d. The
 * activity-result hook dismisses the dialog fragment when the launched screen returns OK.
 */
package app.callbacks;

import java.util.List;

import app.dialog.OverFourteenDialogFragment;
import app.callbacks.k_2;

public final class SettingsResultHandler implements androidx.arch.core.util.Function, androidx.activity.result.ActivityResultCallback {

    public final Object target;

    public SettingsResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        androidx.arch.core.util.Function listener = (androidx.arch.core.util.Function) target;
        List list = (List) obj;
        return k_2.d(listener, list);
    }

    @Override
    public final void onActivityResult(Object obj) {
        OverFourteenDialogFragment fragment = (OverFourteenDialogFragment) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int defaultValue = OverFourteenDialogFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Any result other than -1 (RESULT_OK), including a cancel, leaves the dialog open.
        if (result.getResultCode() == -1) {
            fragment.dismiss();
        }
    }
}
