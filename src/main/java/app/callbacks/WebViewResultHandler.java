/*
 * Moves an error message from a returned activity result into the web view's view model. It also
 * forwards apply and task completion to helpers along with the stored target. The single target
 * field is cast differently in each method, so an instance only works for the interface its target
 * type fits.
 */
package app.callbacks;

import android.content.Intent;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import app.callbacks.c_2;

public final class WebViewResultHandler implements androidx.arch.core.util.Function, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.Continuation {

    public final Object target;

    public WebViewResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) target;
        return c_2.a(transform, obj);
    }

    @Override
    public final void onActivityResult(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int flag = WebViewActivity.initialFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                String errorMsg = intent.getStringExtra("EXTRA_RESULT_KEY");
                // A missing extra becomes empty, so the length check below skips both null and
                // empty, and neither one overwrites the current error message.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                if (errorMsg.length() > 0) {
                    WebViewViewModel model = activity.getViewModel();
                    // Dereferences the model, so a null view model throws NullPointerException
                    // here, before setValue.
                    model.getClass();
                    model.errorMessage.setValue(errorMsg);
                }
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
        return SessionReportingCoordinator.a(coordinator, task);
    }
}
