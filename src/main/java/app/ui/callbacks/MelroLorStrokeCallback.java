package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel;

import app.melrolor.PenSizePicker;
import util.Checks;

/**
 * Applies a picked stroke width to the current paint, then closes the popup.
 */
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
		Checks.checkParameter(viewerActivity, "this$0");
		Checks.checkParameter(popupWindow, "$it");
		Checks.checkParameter(view, "$targetView");
		ViewerViewModel viewerViewModel = viewerActivity.getViewModel();
		DrawPaint drawPaint = viewerViewModel._paintState.getValue();
		if (drawPaint != null) {
			// The paint is copied before changing it, so the state gets a new value instead of an
			// in-place edit.
			DrawPaint paint = DrawPaint.copy$default(drawPaint, 0, 0, 31);
			i = drawPaint.type;
			// Type 1 changes the pen width and type 2 the marker width. Any other type, or a null
			// paint, changes nothing but still dismisses the popup.
			if (i != 1) {
				if (i == 2) {
					paint.markerOption = DrawPaint.MarkerOption.copy$default(paint.markerOption, 0, paramFloat, 3);
					viewerViewModel._paintState.setValue(paint);
				}
			} else {
				paint.penOption = DrawPaint.PenOption.copy$default(paint.penOption, 0, paramFloat, 3);
				viewerViewModel._paintState.setValue(paint);
			}
		}
		popupWindow.dismiss();
		view.invalidate();
	}
}
