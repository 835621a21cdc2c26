/*
 * Click handler that simply finishes MyActivity, returning to whatever lies beneath it on the back
 * stack. MyActivityHomeListener, by contrast, restarts the main screen in a fresh task.
 */
package app.ui.callbacks;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;

public final class MyActivityCloseListener implements View.OnClickListener {
  public final MyActivity activity;

  @Override
  public final void onClick(View view) {
    MyActivity myActivity = this.activity;
    int i = MyActivity.defaultCode;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myActivity, "this$0");
    myActivity.finish();
  }

  public MyActivityCloseListener(MyActivity myActivity) {
    this.activity = myActivity;
  }
}
