/*
 * Checked-change listener for the viewer's question button. It keeps the question and page buttons
 * mutually exclusive and switches to view type 300.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import app.binding.ViewerBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerQuestionToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final ViewerActivity viewerActivity;

	public ViewerQuestionToggleListener(ViewerActivity viewerActivity) {
		this.viewerActivity = viewerActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
		ViewerActivity viewerActivity = this.viewerActivity;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		String str = "newbie viewerQuestionBtn isChecked=" + paramBoolean;
		Intrinsics.checkNotNullParameter(str, "msg");
		// Unchecking question while page is also off checks question again. Unchecking the page
		// button here triggers its listener with false, which ignores it because question is now
		// checked.
		if (paramBoolean || (!paramBoolean && !((ViewerBindingBase)viewerActivity.getBinding()).viewerPageButton.isChecked())) {
			((ViewerBindingBase)viewerActivity.getBinding()).viewerPageButton.setChecked(false);
			((ViewerBindingBase)viewerActivity.getBinding()).viewerQuestionButton.setChecked(true);
			viewerActivity.changeViewType(300, false);
		}
	}
}
