/*
 * Serves several callback roles from a single target object. Through apply it maps a list or
 * groups cursor rows, and it also reacts to an activity result and counts down a latch when a task
 * completes. The mode only steers apply. The other methods cast the target directly, so the caller
 * must give a target whose type fits the interface it registers.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import v5.w_2;

public final class MultiModeCallback implements androidx.arch.core.util.Function, androidx.activity.result.ActivityResultCallback, w_2.a_2, com.google.android.gms.tasks.Continuation {

    public final int mode;
    public final Object target;

    public MultiModeCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // mode 0 maps every list element; any other mode groups the cursor rows into the target map
        switch (mode) {
            case 0:
                kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) target;
                Iterable list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transform, "$function");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
                
                // Presizes the result to the list's size when it is a collection, otherwise to 10.
                // Each input gives one output, in iteration order, so a three-element list yields
                // three transformed values.
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object item : list) {
                    result.add(transform.invoke(item));
                }
                return result;

            default:
                Map map = (Map) target;
                Cursor cursor = (Cursor) obj;
                l5.c_2 storeConstant = w_2.v;
                
                // Rows are grouped by the long in column 0. A new id gets a fresh set, put into
                // the map before the first add, so later rows with the same id join that set.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    
                    if (set == null) {
                        set = new HashSet();
                        map.put(id, set);
                    }
                    set.add(new w_2.b_2(
                        cursor.getString(1), 
                        cursor.getString(2)
                    ));
                }
                // The groups live only in the target map, which the caller reads after this
                // returns.
                return null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        WebViewActivity activity = (WebViewActivity) target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int flag = WebViewActivity.initialFlag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        // -1 is RESULT_OK, so cancelled or other results leave the activity as it is.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A missing intent counts as false, so an OK result with no data reloads the base URL
            // rather than finishing.
            boolean isWebViewUrl = intent != null 
                && intent.getBooleanExtra("EXTRA_WEBVIEW_URL", false);

            if (kotlin.jvm.internal.Intrinsics.areEqual(isWebViewUrl, true)) {
                activity.finish();
            } else {
                activity.loadBaseUrl("", "", "", "");
            }
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }
}
