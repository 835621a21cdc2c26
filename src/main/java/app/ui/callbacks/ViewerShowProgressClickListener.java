/*
 * Click listener that sets the viewer view model's tool state to true.
 * ViewerHideProgressClickListener sets it back to false. The clicked view is not used.
 */
package app.ui.callbacks;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerShowProgressClickListener implements View.OnClickListener {
	public final ViewerActivity viewerActivity;

	public ViewerShowProgressClickListener(ViewerActivity viewerActivity) {
		this.viewerActivity = viewerActivity;
	}

	@Override
	public final void onClick(View paramView) {
		ViewerActivity viewerActivity = this.viewerActivity;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		viewerActivity.getViewModel()._toolState.setValue(Boolean.valueOf(true));
	}
}
