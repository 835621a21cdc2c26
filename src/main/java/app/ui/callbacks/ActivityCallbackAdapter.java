/*
 * Adapts one stored object to several callback interfaces, and each callback casts that object to
 * the type it needs. An activity result with code -1 makes a NewMainActivity process its auth
 * results. A cursor given to apply has each row recorded as a dropped log event on an
 * SQLiteEventStore. A fragment result is passed on to a two-argument Kotlin function. The target
 * must match whichever callback is actually invoked.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

public final class ActivityCallbackAdapter implements ActivityResultCallback<ActivityResult>, ImageDrawView.TypeCallback, ImageDrawView.ChangeCallback, v5.w_2.a_2, FragmentResultListener, n0.b_2 {
    /**
     * Shared by every callback; a target of the wrong type fails with ClassCastException at that
     * callback's cast.
     */
    public final Object target;

    public ActivityCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        NewMainActivity newMainActivity = (NewMainActivity) this.target;
        ActivityResult result = obj;
        int flags = NewMainActivity.NO_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK, so a cancelled result (0) changes nothing.
        if (resultCode == -1) {
            newMainActivity.processAuthResults();
        }
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore adapter = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        l5.c_2 logger = v5.w_2.v;
        adapter.getClass();
        // Each row gives an int from column 0 and a string from column 1; an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            adapter.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        kotlin.jvm.functions.Function2<String, Bundle, ?> function2 = (kotlin.jvm.functions.Function2<String, Bundle, ?>) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p0");
        // The bundle is forwarded without a null check, while a null key fails the check above.
        function2.invoke(str, bundle);
    }
}
