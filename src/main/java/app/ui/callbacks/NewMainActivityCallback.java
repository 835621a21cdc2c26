/*
 * Routes two callbacks through one stored target: an activity result is handed with the target to
 * NewMainActivity.onLoginResult, and a Void task success is handed with the target to
 * FirebaseMessaging.o. Each path casts the target, so it must be of the type that path expects.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.OnSuccessListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NewMainActivityCallback implements ActivityResultCallback<ActivityResult>, ImageDrawView.AlertCallback, OnSuccessListener<Void> {

    /**
     * Cast per callback; a mismatched type throws ClassCastException when that callback runs.
     */
    public final Object target;

    public NewMainActivityCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        NewMainActivity.onLoginResult((NewMainActivity) this.target, obj);
    }

    @Override
    public final void onSuccess(Void obj) {
        FirebaseMessaging.o((FirebaseMessaging) this.target, obj);
    }
}
