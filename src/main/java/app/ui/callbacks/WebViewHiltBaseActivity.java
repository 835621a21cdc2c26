/*
 * Base activity that connects the web view screen to Hilt and passes the web view layout to
 * BaseBindingActivity. A WebViewInjector registered in the constructor injects on the first
 * context callback through generatedComponent(). That call lazily builds the single
 * ActivityComponentManager also used for view-model creation. onCreate fetches the saved-state
 * holder and onDestroy clears it.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;

import app.webview.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewHiltBaseActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that the unlocked check in componentManager only sees a fully constructed
	 * manager.
	 */
	public volatile ActivityComponentManager activityComponentManager;

	public final Object componentLock = new Object();

	/**
	 * WebViewInjector sets this before injecting, so injection happens once per instance.
	 */
	public boolean injected = false;

	public SavedStateHandleHolder savedStateHolder;

	public WebViewHiltBaseActivity() {
		super(R.layout.activity_web_view);
		// The cast requires this instance to be a WebViewActivity; any other subclass throws
		// ClassCastException in the constructor.
		addOnContextAvailableListener(new WebViewInjector((WebViewActivity)this));
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: the second null test under componentLock stops two racing
		// threads from each creating a manager.
		if (this.activityComponentManager == null) {
			synchronized (this.componentLock) {
				if (this.activityComponentManager == null)
					this.activityComponentManager = new ActivityComponentManager(this);
			}
		}
		return this.activityComponentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so Hilt can provide view models with injected dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The holder is only fetched under a Hilt application; otherwise it stays null and
		// onDestroy skips clearing it.
		if (getApplication() instanceof GeneratedComponentManager) {
			this.savedStateHolder = componentManager().getSavedStateHandleHolder();
			if (this.savedStateHolder.isInvalid())
				this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.savedStateHolder != null)
			this.savedStateHolder.clear();
	}
}
