/*
 * Handles the return from a launched screen by checking the notification setting instead of the
 * result code. It also forwards list transforms to k_2.c and task completions to Utils.a. The
 * target must be an activity, a Kotlin function or a completion source, matching the interface
 * being called.
 */
package app.callbacks;

import androidx.core.app.NotificationManagerCompat;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import app.callbacks.k_2;

public final class WebViewNavigationHandler implements androidx.arch.core.util.Function, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.Continuation {

    public final Object target;

    public WebViewNavigationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) target;
        return k_2.c(transform, (List) obj);
    }

    @Override
    public final void onActivityResult(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int flag = WebViewActivity.initialFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        // With notifications enabled the base page reloads. Otherwise the activity closes only if
        // its target URL is the push settings page, and on any other URL nothing happens.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            activity.loadBaseUrl("", "", "", "");
        } else {
            String url = activity.getTargetUrl();
            if (kotlin.jvm.internal.Intrinsics.areEqual(url, "/Alarm/pushSetting.asp")) {
                activity.finish();
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        return Utils.a((com.google.android.gms.tasks.TaskCompletionSource) target, task);
    }
}
