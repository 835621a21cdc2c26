/*
 * Click handler that turns FilterActivity's three circle-adapter selections into result extras and
 * then finishes the activity. It reads the grade, subject and menu adapters from the activity and
 * joins each adapter's selected items into one pipe-separated string. It adds the activity's date
 * and returns all four values with RESULT_OK. FilterCloseListener is the counterpart that closes
 * without a result.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

import adapters.FilterCircleAdapter;

public final class FilterApplyListener implements View.OnClickListener {
  public final FilterActivity activity;

  @Override
  public final void onClick(View view) {
    FilterActivity filterActivity = this.activity;
    int i = FilterActivity.DEFAULT_FLAGS;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterActivity, "this$0");
    FilterCircleAdapter filterCircleAdapter = filterActivity.gradeCircleAdapter;
    // If any of the three adapters is still null, the click does nothing. No partial result is
    // returned and the activity stays open.
    if (filterCircleAdapter == null || filterActivity.subjectCircleAdapter == null || filterActivity.menuCircleAdapter == null) {
      return;
    }
    // Joins with "|" and no prefix or postfix, passing each item through ReturnItemResultSelector.
    // The limit of -1 means no truncation, so "..." is never appended. Items rendering as "5" and
    // "6" give "5|6", and no selection gives an empty string.
    String joinToString = kotlin.collections.CollectionsKt.joinToString(filterCircleAdapter.getSelectedItems(), "|", "", "", -1, "...", ReturnItemResultSelector.INSTANCE);
    FilterCircleAdapter filterCircleAdapter2 = filterActivity.subjectCircleAdapter;
    // The field is read again here. The guard above has already returned when it was null.
    if (filterCircleAdapter2 == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subjectCircleAdapter");
      throw null;
    }
    String joinToString2 = kotlin.collections.CollectionsKt.joinToString(filterCircleAdapter2.getSelectedItems(), "|", "", "", -1, "...", ReturnItemResultSelector.INSTANCE);
    FilterCircleAdapter filterCircleAdapter3 = filterActivity.menuCircleAdapter;
    if (filterCircleAdapter3 == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuCircleAdapter");
      throw null;
    }
    String joinToString3 = kotlin.collections.CollectionsKt.joinToString(filterCircleAdapter3.getSelectedItems(), "|", "", "", -1, "...", ReturnItemResultSelector.INSTANCE);
    // One message is built per selection. String concatenation never yields null, so these checks
    // always pass and the extras below do not depend on them.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("newbie FilterActivity selectedGradeCodes=" + joinToString, "msg");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("newbie FilterActivity selectedSubjectCodes=" + joinToString2, "msg");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("newbie FilterActivity selectedMenuCodes=" + joinToString3, "msg");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter("newbie FilterActivity selectedDateExtra=" + (filterActivity.getDate()), "msg");
    Intent intent = new Intent();
    intent.putExtra("EXTRA_FILTER_GRADE", joinToString);
    intent.putExtra("EXTRA_FILTER_SUBJECT", joinToString2);
    intent.putExtra("EXTRA_FILTER_MENU", joinToString3);
    // getDate() is called again rather than reused from the message above, so the extra holds
    // whatever the activity reports at this moment.
    intent.putExtra("EXTRA_FILTER_SELECTED_DATE", filterActivity.getDate());
    filterActivity.setResult(-1, intent);
    filterActivity.finish();
  }

  public FilterApplyListener(FilterActivity filterActivity) {
    this.activity = filterActivity;
  }
}
