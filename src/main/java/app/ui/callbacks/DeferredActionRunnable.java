/*
 * Runnable that branches on the kind it was built with. Kind 0 tells a SplashActivity its delay
 * has elapsed and asks it to proceed. Kind 1 posts a ViewerResultCallback onto a CallbackTask's
 * handler. Kind 2, or any other value, advances a side sheet's settle step. The target is cast by
 * kind, so the two must agree.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

import dragging.SettleDragHelper;
import sync.CallbackTask;
import util.Checks;

public final class DeferredActionRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public DeferredActionRunnable(int paramInt, Object paramObject) {
		this.kind = paramInt;
		this.target = paramObject;
	}

	@Override
	public final void run() {
		SplashActivity splashActivity;
		switch (kind) {
		case 0:
			splashActivity = (SplashActivity)this.target;
			int j = SplashActivity.DEFAULT_CODE;
			Checks.checkParameter(splashActivity, "this$0");
			// The flag is set before tryProceed runs, so that call sees the delay as finished.
			splashActivity.delayElapsed = true;
			splashActivity.tryProceed();
			return;
		case 1:
			((CallbackTask)this.target).handler.post(new ViewerResultCallback((CallbackTask)this.target));
			return;
		case 2:
			break;
		}
		// Side sheet: keep settling while the drag helper still moves, else finish the settling state
		SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker)this.target;
		// Cleared first, so the tracker records that no settle runnable is pending while this one
		// runs.
		tracker.isContinueSettlingRunnablePosted = false;
		SettleDragHelper dragHelper = tracker.this$0.viewDragHelper;
		if (dragHelper != null && dragHelper.continueSettling()) {
			tracker.continueSettlingToState(tracker.targetState);
		} else {
			SideSheetBehavior sideSheetBehavior = tracker.this$0;
			// Only a sheet still in state 2 gets the target state applied. Other states are left
			// as they are.
			if (sideSheetBehavior.state == 2)
				sideSheetBehavior.setStateInternal(tracker.targetState);
		}
	}
}
