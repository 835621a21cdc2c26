/*
 * Calls performClick for each touch event delivered, then returns true so the event counts as
 * handled.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;

public final class PerformClickTouchHandler implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		paramView.performClick();
		return true;
	}
}
