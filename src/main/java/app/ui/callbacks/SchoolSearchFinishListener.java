/*
 * A click listener that closes a SchoolSearchActivity: the stored callback is cast to that
 * activity and finish is called on it.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

public final class SchoolSearchFinishListener implements View.OnClickListener {

    public final KeyEvent.Callback target;

    public SchoolSearchFinishListener(KeyEvent.Callback callback) {
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target of another type throws ClassCastException here, and a null target fails the
        // check below.
        SchoolSearchActivity schoolSearchActivity = (SchoolSearchActivity) this.target;
        int flags = SchoolSearchActivity.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schoolSearchActivity, "this$0");
        schoolSearchActivity.finish();
    }
}
