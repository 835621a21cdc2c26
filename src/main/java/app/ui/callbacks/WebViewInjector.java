package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;

import contextaware.ContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Runs member injection for the web view activity when its context becomes available.
 */
public final class WebViewInjector implements ContextAvailableListener {
	public final WebViewHiltBaseActivity activity;

	public WebViewInjector(WebViewActivity paramWebViewActivity) {
		this.activity = (WebViewHiltBaseActivity)paramWebViewActivity;
	}

	@Override
	public final void inject() {
		WebViewHiltBaseActivity webViewHiltBaseActivity = this.activity;
		// The injected flag makes a repeated context callback a no-op, so members are injected at
		// most once.
		if (!webViewHiltBaseActivity.injected) {
			webViewHiltBaseActivity.injected = true;
			WebViewActivityEntryPoint webViewActivityEntryPoint = (WebViewActivityEntryPoint)webViewHiltBaseActivity.generatedComponent();
			UnsafeCasts.unsafeCast(webViewHiltBaseActivity);
			webViewActivityEntryPoint.injectWebViewActivity();
		}
	}
}
