/*
 * Click handler that finishes FilterActivity without calling setResult. The launcher therefore
 * gets the default canceled result and none of the filter extras that FilterApplyListener would
 * send.
 */
package app.ui.callbacks;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

public final class FilterCloseListener implements View.OnClickListener {
  public final FilterActivity activity;

  @Override
  public final void onClick(View view) {
    FilterActivity filterActivity = this.activity;
    int i = FilterActivity.DEFAULT_FLAGS;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterActivity, "this$0");
    filterActivity.finish();
  }

  public FilterCloseListener(FilterActivity filterActivity) {
    this.activity = filterActivity;
  }
}
