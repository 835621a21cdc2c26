/*
 * Checked-change listener that repaints a toggle button's background. When checked, the background
 * is a ball tinted with the color given at construction. When unchecked, it is a separate "off"
 * ball drawable.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity;

import androidx.core.content.ContextCompat;

public final class BallColorToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final AppCompatToggleButton ballView;
	public final int ballColor;

	public BallColorToggleListener(AppCompatToggleButton paramAppCompatToggleButton, int paramInt) {
		this.ballView = paramAppCompatToggleButton;
		this.ballColor = paramInt;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
		View view = this.ballView;
		int i = this.ballColor;
		int j = QuestionAnalysisActivity.DEFAULT_CODE;
		Context context = view.getContext();
		// mutate() gives this drawable its own state, so setColor does not change other views that
		// load the same resource.
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.question_type_ball).mutate();
		Drawable ballDrawable;
		GradientDrawable gradientDrawable;
		// When the resource is not a GradientDrawable, ballDrawable stays null. A checked button
		// then keeps its old background, while an unchecked one still gets the off drawable.
		if (drawable instanceof GradientDrawable) {
			gradientDrawable = (GradientDrawable)drawable;
			ballDrawable = gradientDrawable;
		} else {
			gradientDrawable = null;
			ballDrawable = null;
		}
		// Checked: tinted ball; unchecked: the "off" ball drawable
		if (ballDrawable != null)
			gradientDrawable.setColor(i);
		if (!paramBoolean)
			ballDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.question_type_ball_off);
		// The background changes only when a drawable was obtained. A null result leaves the
		// current background in place.
		if (ballDrawable != null)
			view.setBackground(ballDrawable);
	}
}
