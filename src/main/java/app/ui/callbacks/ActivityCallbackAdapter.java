package app.ui.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

/**
 * Shared adapter for several callback interfaces; each method casts target to a different type, so
 * target must match the method being used.
 */
public final class ActivityCallbackAdapter implements e.b_2, ImageDrawView.TypeCallback, ImageDrawView.ChangeCallback, v5.w_2.a_2, k1.f0_2, n0.b_2 {
    public final Object target;

    public ActivityCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        NewMainActivity newMainActivity = (NewMainActivity) this.target;
        e.a_2 result = (e.a_2) obj;
        int flags = NewMainActivity.NO_FLAGS;
        ea.j_2.e(newMainActivity, "this$0");
        int resultCode = result.q;
        // -1 is the Android RESULT_OK value; any other result code leaves the activity unchanged.
        if (resultCode == -1) {
            newMainActivity.processAuthResults();
        }
    }

    @Override
    public final Object apply(Object obj) {
        v5.w_2 adapter = (v5.w_2) this.target;
        Cursor cursor = (Cursor) obj;
        l5.c_2 logger = v5.w_2.v;
        adapter.getClass();
        // Every cursor row is passed on as (int column 0, MAX_RETRIES_REACHED, string column 1);
        // an empty cursor does nothing.
        while (cursor.moveToNext()) {
            adapter.a(cursor.getInt(0), r5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void b(String str, Bundle bundle) {
        da.p_2 function2 = (da.p_2) this.target;
        // Null checks on the function and key; bundle is passed through unchecked.
        ea.j_2.e(function2, "$tmp0");
        ea.j_2.e(str, "p0");
        function2.invoke(str, bundle);
    }
}
