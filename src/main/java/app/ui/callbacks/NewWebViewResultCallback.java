package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

/**
 * Result callback for the web view screen. The activity result itself is ignored.
 */
public final class NewWebViewResultCallback implements e.b_2, ImageDrawView.ModeCallback {
  public final Object activity;

  public NewWebViewResultCallback(Object activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object obj) {
    NewWebViewActivity newWebViewActivity = (NewWebViewActivity) this.activity;
    e.a_2 activityResult = (e.a_2) obj;
    int i = NewWebViewActivity.defaultCode;
    ea.j_2.e(newWebViewActivity, "this$0");
    // Closes the screen when the check on the activity reports false.
    if (!new c0.z(newWebViewActivity).a()) {
      newWebViewActivity.finish();
    }
  }
}
