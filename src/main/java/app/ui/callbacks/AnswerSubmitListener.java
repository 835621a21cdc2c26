/*
 * Click handler that closes AnswerActivity with a success result carrying the activity's current
 * answer scroll position, so the screen that launched it can restore that position.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity;

public final class AnswerSubmitListener implements View.OnClickListener {
  public final AnswerActivity activity;

  @Override
  public final void onClick(View view) {
    AnswerActivity answerActivity = this.activity;
    int i = AnswerActivity.DEFAULT_INDEX;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(answerActivity, "this$0");
    Intent intent = new Intent();
    // The extra must be set before setResult and finish so the caller receives it.
    // ViewerResultCallback reads the same key, defaulting to 0, and -1 is RESULT_OK.
    intent.putExtra("EXTRA_ANSWER_SCROLL_POSITION", answerActivity.getAnswerScrollPosition());
    answerActivity.setResult(-1, intent);
    answerActivity.finish();
  }

  public AnswerSubmitListener(AnswerActivity answerActivity) {
    this.activity = answerActivity;
  }
}
