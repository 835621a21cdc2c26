package app.callbacks;

import android.content.Intent;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import app.callbacks.c_2;

/**
 * A single instance is used through only one of its interfaces; the target must be of the type
 * that interface's method casts to.
 */
public final class WebViewResultHandler implements p.a_2, e.b_2, f7.a_2 {

    public final Object target;

    public WebViewResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        da.l_2 transform = (da.l_2) target;
        return c_2.a(transform, obj);
    }

    @Override
    public final void a(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        e.a_2 result = (e.a_2) obj;
        int flag = WebViewActivity.initialFlag;
        ea.j_2.e(activity, "this$0");

        // Only a result code of -1 is acted on; any other code, or a missing intent, leaves the
        // view model untouched.
        if (result.q == -1) {
            Intent intent = result.r;
            if (intent != null) {
                String errorMsg = intent.getStringExtra("EXTRA_RESULT_KEY");
                // A missing extra is normalised to empty so the length check below rejects both
                // null and empty text.
                if (errorMsg == null) {
                    errorMsg = "";
                }
                // Empty messages are not posted, so observers of errorMessage see only non-empty
                // values.
                if (errorMsg.length() > 0) {
                    WebViewViewModel model = activity.getViewModel();
                    model.getClass();
                    model.errorMessage.setValue(errorMsg);
                }
            }
        }
    }

    @Override
    public final Object then(f7.g task) {
        // Only valid when the handler was built with a SessionReportingCoordinator as target.
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
        return SessionReportingCoordinator.a(coordinator, task);
    }
}
