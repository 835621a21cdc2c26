/*
 * Activity-result callback for NewWebViewActivity that closes the activity when the app's
 * notifications are still disabled at the moment a result arrives.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;

public final class NewWebViewResultCallback implements ActivityResultCallback<ActivityResult>, ImageDrawView.ModeCallback {
  /**
   * Typed Object and cast on each result. Holding anything other than a NewWebViewActivity fails
   * with ClassCastException only when a result is delivered.
   */
  public final Object activity;

  public NewWebViewResultCallback(Object activity) {
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult obj) {
    NewWebViewActivity newWebViewActivity = (NewWebViewActivity) this.activity;
    ActivityResult activityResult = obj;
    int i = NewWebViewActivity.defaultCode;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newWebViewActivity, "this$0");
    // The result code and data are never read. Only the current notification setting decides, so
    // the activity stays open once notifications are enabled.
    if (!NotificationManagerCompat.from(newWebViewActivity).areNotificationsEnabled()) {
      newWebViewActivity.finish();
    }
  }
}
