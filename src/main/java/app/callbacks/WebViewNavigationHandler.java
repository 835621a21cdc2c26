package app.callbacks;

import c0.z;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import app.callbacks.k_2;

public final class WebViewNavigationHandler implements p.a_2, e.b_2, f7.a_2 {

    public final Object target;

    public WebViewNavigationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        da.l_2 transform = (da.l_2) target;
        return k_2.c(transform, (List) obj);
    }

    @Override
    public final void a(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        e.a_2 result = (e.a_2) obj;
        int flag = WebViewActivity.initialFlag;
        ea.j_2.e(activity, "this$0");

        // Runs for every result code; the result itself is not read.
        if (new z(activity).a()) {
            activity.loadBaseUrl("", "", "", "");
        } else {
            String url = activity.getTargetUrl();
            // When the check fails, only the push setting page closes the activity; any other URL
            // leaves it as is.
            if (ea.j_2.a(url, "/Alarm/pushSetting.asp")) {
                activity.finish();
            }
        }
    }

    @Override
    public final Object then(f7.g task) {
        return Utils.a((f7.h_2) target, task);
    }
}
