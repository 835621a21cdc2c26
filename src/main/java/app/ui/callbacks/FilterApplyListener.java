package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

import adapters.FilterCircleAdapter;

/**
 * Apply button: returns the selected filter codes and date to the caller.
 */
public final class FilterApplyListener implements View.OnClickListener {
  public final FilterActivity activity;

  @Override
  public final void onClick(View view) {
    FilterActivity filterActivity = this.activity;
    int i = FilterActivity.DEFAULT_FLAGS;
    ea.j_2.e(filterActivity, "this$0");
    FilterCircleAdapter filterCircleAdapter = filterActivity.gradeCircleAdapter;
    // Returns silently if any adapter is not ready yet, so no partial result is sent.
    if (filterCircleAdapter == null || filterActivity.subjectCircleAdapter == null || filterActivity.menuCircleAdapter == null) {
      return;
    }
    // Selected items are joined with "|", for example codes A and B become "A|B". No selection
    // gives an empty string.
    String joinToString = s9.v_2.a1(filterCircleAdapter.getSelectedItems(), "|", null, null, ReturnItemResultSelector.instance, 30);
    FilterCircleAdapter filterCircleAdapter2 = filterActivity.subjectCircleAdapter;
    if (filterCircleAdapter2 == null) {
      // Unreachable after the check above, but it fails loudly if the field is cleared in between.
      ea.j_2.j("subjectCircleAdapter");
      throw null;
    }
    String joinToString2 = s9.v_2.a1(filterCircleAdapter2.getSelectedItems(), "|", null, null, ReturnItemResultSelectorSecond.instance, 30);
    FilterCircleAdapter filterCircleAdapter3 = filterActivity.menuCircleAdapter;
    if (filterCircleAdapter3 == null) {
      ea.j_2.j("menuCircleAdapter");
      throw null;
    }
    String joinToString3 = s9.v_2.a1(filterCircleAdapter3.getSelectedItems(), "|", null, null, ReturnItemResultSelectorAlt.instance, 30);
    ea.j_2.e("newbie FilterActivity selectedGradeCodes=" + joinToString, "msg");
    ea.j_2.e("newbie FilterActivity selectedSubjectCodes=" + joinToString2, "msg");
    ea.j_2.e("newbie FilterActivity selectedMenuCodes=" + joinToString3, "msg");
    ea.j_2.e("newbie FilterActivity selectedDateExtra=" + ((String) filterActivity.date.getValue()), "msg");
    Intent intent = new Intent();
    intent.putExtra("EXTRA_FILTER_GRADE", joinToString);
    intent.putExtra("EXTRA_FILTER_SUBJECT", joinToString2);
    intent.putExtra("EXTRA_FILTER_MENU", joinToString3);
    // The date may be null, and it is then put as a null extra.
    intent.putExtra("EXTRA_FILTER_SELECTED_DATE", (String) filterActivity.date.getValue());
    // -1 is RESULT_OK, the code the caller expects before reading the extras.
    filterActivity.setResult(-1, intent);
    filterActivity.finish();
  }

  public FilterApplyListener(FilterActivity filterActivity) {
    this.activity = filterActivity;
  }
}
