/*
 * Listens for pen-size picks in the viewer. It applies the picked stroke width to the tool type
 * held in the current paint state, then closes the popup and redraws the button. The color and
 * color list of the changed option are kept unchanged.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel;

import app.melrolor.PenSizePicker;
import kotlin.jvm.internal.Intrinsics;

public final class MelroLorStrokeCallback implements PenSizePicker.OnPenSizePickerListener {
	public final ViewerActivity viewerActivity;
	public final PopupWindow popupWindow;
	public final ImageButton targetView;

	public MelroLorStrokeCallback(AppCompatImageButton paramAppCompatImageButton, PopupWindow paramPopupWindow, ViewerActivity paramViewerActivity) {
		this.viewerActivity = paramViewerActivity;
		this.popupWindow = paramPopupWindow;
		this.targetView = paramAppCompatImageButton;
	}

	public final void onPenSizePicked(float paramFloat) {
		ViewerActivity viewerActivity = this.viewerActivity;
		PopupWindow popupWindow = this.popupWindow;
		View view = this.targetView;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		Intrinsics.checkNotNullParameter(popupWindow, "$it");
		Intrinsics.checkNotNullParameter(view, "$targetView");
		ViewerViewModel viewerViewModel = viewerActivity.getViewModel();
		DrawPaint drawPaint = viewerViewModel.getPaintState().getValue();
		// With no paint state, nothing is posted, but the popup is still dismissed and the button
		// redrawn below.
		if (drawPaint != null) {
			DrawPaint paint = drawPaint.copy(drawPaint.getMode(), drawPaint.getType(), drawPaint.getPenOption(), drawPaint.getMarkerOption(), drawPaint.getEraserOption());
			// i now holds the tool type, not the page index read earlier. Type 1 replaces the pen
			// option and type 2 the marker option. Any other type, such as 0, posts nothing.
			i = drawPaint.getType();
			if (i != 1) {
				if (i == 2) {
					paint.setMarkerOption(new DrawPaint.MarkerOption(paint.getMarkerOption().getColor(), paint.getMarkerOption().getColorList(), paramFloat));
					viewerViewModel.getPaintState().setValue(paint);
				}
			} else {
				paint.setPenOption(new DrawPaint.PenOption(paint.getPenOption().getColor(), paint.getPenOption().getColorList(), paramFloat));
				viewerViewModel.getPaintState().setValue(paint);
			}
		}
		popupWindow.dismiss();
		view.invalidate();
	}
}
