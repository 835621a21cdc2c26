package app.callbacks;

import android.content.Intent;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.List;

import state.FragmentResultSender;
import util.StringChecks;

public final class NewbieResultHandler implements p.a_2, e.b_2, f7.a_2 {

    public final Object target;

    public NewbieResultHandler(Object target) {
        this.target = target;
    }

    /**
     * Applies the function to the whole list, not to each element; the result is cast to List, so
     * the function must return one.
     */
    @Override
    public final Object apply(Object obj) {
        da.l_2 transform = (da.l_2) target;
        List list = (List) obj;
        ea.j_2.e(transform, "$function");
        ea.j_2.d(list, "it");
        return (List) transform.invoke(list);
    }

    @Override
    public final void a(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        e.a_2 result = (e.a_2) obj;
        int flag = WebViewActivity.initialFlag;
        ea.j_2.e(activity, "this$0");

        // The school id is stored and the page reloaded only when the result code is -1 and an
        // intent came back.
        if (result.q == -1) {
            Intent intent = result.r;
            if (intent != null) {
                // Without the extra the stored id becomes 0, overwriting any earlier value.
                int code = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
                // Stored in a static field, so the value outlives this activity and is shared by
                // later readers.
                FragmentResultSender.oneTimeSchoolId = code;
                String url = activity.getTargetUrl();
                StringChecks.checkConcatenated("newbie baseUrl=", url, "msg");
                String msg = "newbie oneTimeSchoolId=" + FragmentResultSender.oneTimeSchoolId;
                ea.j_2.e(msg, "msg");
                // Reloads with four empty strings after the id is set, so the reload can pick up
                // the new id.
                activity.loadBaseUrl("", "", "", "");
            }
        }
    }

    @Override
    public final Object then(f7.g task) {
        return Utils.d((f7.h_2) target, task);
    }
}
