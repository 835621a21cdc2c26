/*
 * Listens for eraser-size picks in the viewer. For each pick it swaps the eraser button to the
 * matching selected icon. It then writes a copy of the current paint state, with the new eraser
 * width, into the view model. Finally it closes the popup. The activity, button and popup are all
 * fixed at construction.
 */
package app.ui.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel;

import app.melrolor.EraserSizePicker;
import kotlin.jvm.internal.Intrinsics;

public final class EraseSizeCallback implements EraserSizePicker.OnEraseSizePickerListener {
	public final ViewerActivity viewerActivity;
	public final ImageButton targetView;
	public final PopupWindow popupWindow;

	public EraseSizeCallback(AppCompatImageButton paramAppCompatImageButton, PopupWindow paramPopupWindow, ViewerActivity paramViewerActivity) {
		this.viewerActivity = paramViewerActivity;
		this.targetView = paramAppCompatImageButton;
		this.popupWindow = paramPopupWindow;
	}

	public final void onEraseSizePicked(float paramFloat) {
		ViewerActivity viewerActivity = this.viewerActivity;
		ImageButton imageButton = this.targetView;
		PopupWindow popupWindow = this.popupWindow;
		int i = ViewerActivity.DEFAULT_PAGE_INDEX;
		Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
		Intrinsics.checkNotNullParameter(imageButton, "$targetView");
		Intrinsics.checkNotNullParameter(popupWindow, "$it");
		Drawable drawable;
		// Exact float comparisons: 40, 70 and 100 choose icons 1, 2 and 3. Any other size, for
		// example 55, shows icon 1 but still stores 55 as the width.
		if (paramFloat == 40.0F) {
			drawable = viewerActivity.getDrawable(R.drawable.ic_erase_size_1_selected);
		} else if (paramFloat == 70.0F) {
			drawable = viewerActivity.getDrawable(R.drawable.ic_erase_size_2_selected);
		} else if (paramFloat == 100.0F) {
			drawable = viewerActivity.getDrawable(R.drawable.ic_erase_size_3_selected);
		} else {
			drawable = viewerActivity.getDrawable(R.drawable.ic_erase_size_1_selected);
		}
		imageButton.setImageDrawable(drawable);
		ViewerViewModel viewerViewModel = viewerActivity.getViewModel();
		DrawPaint value = viewerViewModel.getPaintState().getValue();
		// The paint state must hold a value. A null throws here, after the icon has already been
		// changed but before the state is touched.
		Intrinsics.checkNotNull(value);
		DrawPaint drawPaint = value.copy(value.getMode(), value.getType(), value.getPenOption(), value.getMarkerOption(), value.getEraserOption());
		// Only the eraser width changes. The eraser mode and the pen and marker options are
		// carried over from the current value.
		drawPaint.setEraserOption(new DrawPaint.EraserOption(drawPaint.getEraserOption().getMode(), paramFloat));
		viewerViewModel.getPaintState().setValue(drawPaint);
		// The popup closes only after the new state is posted. invalidate then requests a redraw
		// of the button with its new icon.
		popupWindow.dismiss();
		imageButton.invalidate();
	}
}
