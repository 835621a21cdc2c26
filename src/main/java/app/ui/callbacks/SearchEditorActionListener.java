/*
 * Editor-action listener that consumes IME Search (3) and Done (6) actions and Enter key presses.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    int i2 = SchoolSearchActivity.SEARCH_CODE;
    // Returning true only marks the event as handled. Any other action returns false and falls
    // through to default handling.
    return i == 3
        || i == 6
        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
  }
}
