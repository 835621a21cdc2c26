/*
 * One class serving two callback roles, chosen by which method is called. a(Object) applies the
 * answer screen's result to ViewerActivity, and execute walks items from the held object. The
 * single activity field must hold a ViewerActivity for the first and a u5.r_2 for the second; the
 * wrong type throws ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import java.util.List;

public final class ViewerResultCallback implements e.b_2, w5.a_2.a_3 {
  public final Object activity;

  public ViewerResultCallback(Object obj) {
    this.activity = obj;
  }

  @Override
  public final void a(Object obj) {
    ViewerActivity viewerActivity = (ViewerActivity) this.activity;
    e.a_2 activityResult = (e.a_2) obj;
    int i = ViewerActivity.DEFAULT_PAGE_INDEX;
    ea.j_2.e(viewerActivity, "this$0");
    // answerScrollPosition is replaced only when q equals -1 and r carries an Intent. It then
    // takes EXTRA_ANSWER_SCROLL_POSITION, or 0 if the key is missing; otherwise the stored
    // position is kept.
    if (activityResult.q == -1) {
      Intent intent = activityResult.r;
      if (intent != null) {
        viewerActivity.getViewModel().answerScrollPosition =
            intent.getIntExtra("EXTRA_ANSWER_SCROLL_POSITION", 0);
        ea.j_2.e(
            "newbie answerActivityResultLauncher="
                + viewerActivity.getViewModel().answerScrollPosition,
            "msg");
      }
    }
  }

  @Override
  public final Object execute() {
    u5.r_2 syncTask = (u5.r_2) this.activity;
    // Calls c.a with each element of b.H() and the constant 1, in list order, then returns null.
    for (o5.m_2 item : (List<o5.m_2>) syncTask.b.H()) {
      syncTask.c.a(item, 1);
    }
    return null;
  }
}
