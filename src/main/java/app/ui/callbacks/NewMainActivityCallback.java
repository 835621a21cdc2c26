package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One adapter for several single-method callbacks; target must be the type the invoked method
 * casts it to, or a ClassCastException follows.
 */
public final class NewMainActivityCallback implements e.b_2, ImageDrawView.AlertCallback, f7.e_2 {

    public final Object target;

    public NewMainActivityCallback(Object obj) {
        this.target = obj;
    }

    @Override // e.b_2
    public final void a(Object obj) {
        // Only valid when target is a NewMainActivity.
        NewMainActivity.onLoginResult((NewMainActivity) this.target, (e.a_2) obj);
    }

    @Override // f7.e_2
    public final void b(Object obj) {
        // Only valid when target is a FirebaseMessaging instance.
        FirebaseMessaging.o((FirebaseMessaging) this.target, (Void) obj);
    }
}
