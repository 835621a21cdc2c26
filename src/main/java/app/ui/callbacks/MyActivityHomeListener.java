/*
 * Click handler on MyActivity that opens NewMainActivity as the root of a new task.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;

public final class MyActivityHomeListener implements View.OnClickListener {
  public final MyActivity activity;

  @Override
  public final void onClick(View view) {
    MyActivity myActivity = this.activity;
    int i = MyActivity.defaultCode;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myActivity, "this$0");
    Intent intent = new Intent(myActivity, NewMainActivity.class);
    // 268468224 is 0x10000000 + 0x8000, which is FLAG_ACTIVITY_NEW_TASK |
    // FLAG_ACTIVITY_CLEAR_TASK. The existing task's activities, MyActivity included, are cleared
    // before NewMainActivity starts.
    intent.addFlags(268468224);
    myActivity.startActivity(intent);
  }

  public MyActivityHomeListener(MyActivity myActivity) {
    this.activity = myActivity;
  }
}
