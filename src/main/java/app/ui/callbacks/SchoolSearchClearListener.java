/*
 * Click handler that empties SchoolSearchActivity's search input and shows the empty-result view.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

import app.binding.SchoolSearchBindingBase;

public final class SchoolSearchClearListener implements View.OnClickListener {
  public final SchoolSearchActivity activity;

  @Override
  public final void onClick(View view) {
    SchoolSearchActivity schoolSearchActivity = this.activity;
    int i = SchoolSearchActivity.SEARCH_CODE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schoolSearchActivity, "this$0");
    Editable text = ((SchoolSearchBindingBase) schoolSearchActivity.getBinding()).searchInput.getText();
    // getText can return null, and clearing is skipped in that case. The empty-result view is
    // shown either way, since setVisibility(0) means View.VISIBLE.
    if (text != null) {
      text.clear();
    }
    ((SchoolSearchBindingBase) schoolSearchActivity.getBinding()).emptyResultView.setVisibility(0);
  }

  public SchoolSearchClearListener(SchoolSearchActivity schoolSearchActivity) {
    this.activity = schoolSearchActivity;
  }
}
