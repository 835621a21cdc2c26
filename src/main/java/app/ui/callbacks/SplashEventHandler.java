/*
 * Implements two interfaces and branches on the kind it was built with. As a result callback, kind
 * 0 checks whether a SplashActivity may show notifications and saves matching notification
 * settings through its view model. Kind 1, or any other value, only runs the notification
 * permission check for a BaseWebViewActivity. As an analytics logger, it forwards events to
 * AnalyticsDeferredProxy.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import app.webview.BaseWebViewActivity;
import exam.model.NotificationSetData;
import app.permission.NotificationPermissionChecker;
import result.ResultCallback;
import result.ResultData;
import util.Checks;

import java.util.ArrayList;

public final class SplashEventHandler implements ResultCallback, AnalyticsEventLogger {
	public final int kind;
	public final Object target;

	public SplashEventHandler(int paramInt, Object paramObject) {
		this.kind = paramInt;
		this.target = paramObject;
	}

	@Override
	public final void onResult(Object paramObject) {
		switch (kind) {
		case 0:
			SplashActivity splashActivity = (SplashActivity)this.target;
			ResultData resultData = (ResultData)paramObject;
			int j = SplashActivity.DEFAULT_CODE;
			Checks.checkParameter(splashActivity, "this$0");
			// A fresh list is built for each result, so every call sends only the settings chosen
			// in the branch below.
			ArrayList<NotificationSetData> arrayList = new ArrayList<>();
			// Without notification permission, only setting 2 is enabled and 2 is sent.
			// Otherwise settings 0, 1 and 2 are all enabled and 3 is sent.
			if (!(new NotificationPermissionChecker(splashActivity)).areNotificationsEnabled()) {
				arrayList.add(new NotificationSetData(2, true));
				splashActivity.getViewModel().updateNotificationSettings(arrayList, 2);
			} else {
				arrayList.add(new NotificationSetData(0, true));
				arrayList.add(new NotificationSetData(1, true));
				arrayList.add(new NotificationSetData(2, true));
				splashActivity.getViewModel().updateNotificationSettings(arrayList, 3);
			}
			return;
		case 1:
			break;
		}
		BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity)this.target;
		ResultData resultData = (ResultData)paramObject;
		int i = BaseWebViewActivity.DEFAULT_FLAGS;
		Checks.checkParameter(baseWebViewActivity, "this$0");
		(new NotificationPermissionChecker(baseWebViewActivity)).areNotificationsEnabled();
	}

	@Override
	public final void logEvent(String paramString, Bundle paramBundle) {
		// logEvent ignores kind, so for this path the target must be an AnalyticsDeferredProxy
		// whatever kind was passed; any other target throws ClassCastException.
		AnalyticsDeferredProxy.logEventDeferred((AnalyticsDeferredProxy)this.target, paramString, paramBundle);
	}
}
