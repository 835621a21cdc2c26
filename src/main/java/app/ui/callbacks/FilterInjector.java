/*
 * Injects a FilterActivity once its context is available. It sets the base activity's injected
 * flag, then casts generatedComponent() to FilterEntryPoint and calls injectFilter. Later
 * callbacks find the flag already set and skip injection.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FilterInjector implements OnContextAvailableListener {
	public final FilterActivityComponentBase activity;

	public FilterInjector(FilterActivity paramFilterActivity) {
		this.activity = paramFilterActivity;
	}

	@Override
	public final void onContextAvailable(android.content.Context context) {
		FilterActivityComponentBase filterActivityComponentBase = this.activity;
		if (!filterActivityComponentBase.injected) {
			filterActivityComponentBase.injected = true;
			FilterEntryPoint filterEntryPoint = (FilterEntryPoint)filterActivityComponentBase.generatedComponent();
			filterEntryPoint.injectFilter();
		}
	}
}
