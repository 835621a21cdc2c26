/*
 * Click listener that sets the viewer view model's tool state to false.
 * ViewerShowProgressClickListener sets it back to true. The clicked view is not used.
 */
package app.ui.callbacks;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewerHideProgressClickListener implements View.OnClickListener {
	public final ViewerActivity viewerActivity;

	public ViewerHideProgressClickListener(ViewerActivity viewerActivity) {
		this.viewerActivity = viewerActivity;
	}

	@Override
	public final void onClick(View paramView) {
		ViewerActivity viewerActivity = this.viewerActivity;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		viewerActivity.getViewModel()._toolState.setValue(Boolean.valueOf(false));
	}
}
