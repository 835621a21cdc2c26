/*
 * Base activity that connects the viewer screen to Hilt and passes the viewer layout to
 * BaseBindingActivity. Its constructor registers a ViewerInjector, which injects on the first
 * context callback through generatedComponent(). That call lazily creates the one
 * ActivityComponentManager that view-model creation also uses. onCreate fetches the saved-state
 * holder and onDestroy clears it.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import app.webview.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

public abstract class ViewerHiltBaseActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that a non-null value seen without the lock is a fully constructed manager.
	 */
	public volatile ActivityComponentManager activityComponentManager;

	public final Object componentLock = new Object();

	/**
	 * ViewerInjector sets this before injecting, so later context callbacks do not repeat
	 * injection.
	 */
	public boolean injected = false;

	public SavedStateHandleHolder savedStateHandleHolder;

	public ViewerHiltBaseActivity() {
		super(R.layout.activity_viewer);
		// The cast requires this instance to be a ViewerActivity; any other subclass throws
		// ClassCastException in the constructor.
		addOnContextAvailableListener(new ViewerInjector((ViewerActivity)this));
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// The first null test avoids locking once the manager exists. The second test, under
		// componentLock, ensures only one manager is created when threads race.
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
		// Wraps the superclass factory so Hilt can create view models that have injected
		// dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The holder is fetched only when the application is a Hilt component manager; otherwise
		// it stays null and onDestroy does nothing with it.
		if (getApplication() instanceof GeneratedComponentManager) {
			this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
			if (this.savedStateHandleHolder.isInvalid())
				this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.savedStateHandleHolder != null)
			this.savedStateHandleHolder.clear();
	}
}
