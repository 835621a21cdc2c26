/*
 * Serves three callbacks through one target. Apply hands a whole list to a Kotlin function and
 * casts the result back to a list. The activity-result hook stores a returned school code in a
 * static field before reloading the web view. Task completion is delegated to Utils.d with the
 * target as a completion source.
 */
package app.callbacks;

import android.content.Intent;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import shared.FragmentResultSender;
import util.StringChecks;

public final class NewbieResultHandler implements androidx.arch.core.util.Function, androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.Continuation {

    public final Object target;

    public NewbieResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) target;
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transform, "$function");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // The list goes to the function in one call rather than element by element, and a non-list
        // return throws ClassCastException.
        return (List) transform.invoke(list);
    }

    @Override
    public final void onActivityResult(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int flag = WebViewActivity.initialFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        // Only an OK result (-1) that carries an intent acts. If the extra is absent, 0 is stored.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                int code = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
                // A static field, so the code outlives this activity and stays visible to any
                // other code reading FragmentResultSender.
                FragmentResultSender.schoolId = code;
                String url = activity.getTargetUrl();
                StringChecks.checkConcatenated("newbie baseUrl=", url, "msg");
                String msg = "newbie oneTimeSchoolId=" + FragmentResultSender.schoolId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
                // The reload is requested only after the new school id has been stored.
                activity.loadBaseUrl("", "", "", "");
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        return Utils.d((com.google.android.gms.tasks.TaskCompletionSource) target, task);
    }
}
