/*
 * Listens for pen-type picks in the viewer. It passes the picked type straight to the view model's
 * selectTool, then closes the popup and requests a redraw of the button. The paint state is not
 * read or copied here.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import app.melrolor.PenTypePicker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerPageIndexCallback implements PenTypePicker.OnPenTypePickListener {
	public final ViewerActivity viewerActivity;
	public final PopupWindow popupWindow;
	public final ImageButton targetView;

	public ViewerPageIndexCallback(AppCompatImageButton paramAppCompatImageButton, PopupWindow paramPopupWindow, ViewerActivity paramViewerActivity) {
		this.viewerActivity = paramViewerActivity;
		this.popupWindow = paramPopupWindow;
		this.targetView = paramAppCompatImageButton;
	}

	public final void onPenTypePicked(int paramInt) {
		ViewerActivity viewerActivity = this.viewerActivity;
		PopupWindow popupWindow = this.popupWindow;
		View view = this.targetView;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		Intrinsics.checkNotNullParameter(popupWindow, "$it");
		Intrinsics.checkNotNullParameter(view, "$targetView");
		// The raw int from the picker is forwarded unchecked, so the picker's values must be ones
		// selectTool accepts.
		viewerActivity.getViewModel().selectTool(paramInt);
		popupWindow.dismiss();
		view.invalidate();
	}
}
