/*
 * Injects a WebViewActivity once its context is available. It sets the base activity's injected
 * flag, then casts generatedComponent() to WebViewActivityEntryPoint and calls
 * injectWebViewActivity. Later context callbacks see the flag and do nothing.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebViewInjector implements OnContextAvailableListener {
	public final WebViewHiltBaseActivity activity;

	public WebViewInjector(WebViewActivity paramWebViewActivity) {
		this.activity = paramWebViewActivity;
	}

	@Override
	public final void onContextAvailable(android.content.Context context) {
		WebViewHiltBaseActivity webViewHiltBaseActivity = this.activity;
		if (!webViewHiltBaseActivity.injected) {
			webViewHiltBaseActivity.injected = true;
			WebViewActivityEntryPoint webViewActivityEntryPoint = (WebViewActivityEntryPoint)webViewHiltBaseActivity.generatedComponent();
			webViewActivityEntryPoint.injectWebViewActivity();
		}
	}
}
