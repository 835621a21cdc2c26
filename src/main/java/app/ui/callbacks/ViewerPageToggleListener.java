/*
 * Checked-change listener for the viewer's page button. It keeps the page and question buttons
 * mutually exclusive and switches to view type 301 when a PDF file exists. Without a PDF it forces
 * the question button on and the page button off.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import app.binding.ViewerBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerPageToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final ViewerActivity viewerActivity;

	public ViewerPageToggleListener(ViewerActivity viewerActivity) {
		this.viewerActivity = viewerActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
		ViewerActivity viewerActivity = this.viewerActivity;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		String str = "newbie viewerPageBtn isChecked=" + paramBoolean;
		Intrinsics.checkNotNullParameter(str, "msg");
		if (viewerActivity.getViewModel().getHasPdfFile()) {
			i = 1;
		} else {
			i = 0;
		}
		if (i != 0) {
			// Unchecking the page button while the question button is also off checks page again,
			// so one of the two always remains selected.
			if (paramBoolean || (!paramBoolean && !((ViewerBindingBase)viewerActivity.getBinding()).viewerQuestionButton.isChecked())) {
				((ViewerBindingBase)viewerActivity.getBinding()).viewerPageButton.setChecked(true);
				((ViewerBindingBase)viewerActivity.getBinding()).viewerQuestionButton.setChecked(false);
				// Unchecking the question button above triggers its listener with false. That
				// listener does nothing, because the page button is already checked by then.
				viewerActivity.changeViewType(301, false);
			}
		} else {
			((ViewerBindingBase)viewerActivity.getBinding()).viewerPageButton.setChecked(false);
			((ViewerBindingBase)viewerActivity.getBinding()).viewerQuestionButton.setChecked(true);
		}
	}
}
