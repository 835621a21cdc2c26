/*
 * Base activity that connects the answer screen to Hilt and passes the answer layout to
 * BaseBindingActivity. The constructor registers an AnswerInjector. On the first context callback,
 * that injector calls generatedComponent(), which lazily builds one ActivityComponentManager.
 * View-model creation also uses that manager. onCreate fetches the saved-state holder and
 * onDestroy clears it.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity;

import app.webview.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerHiltBaseActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile, so a thread that sees a non-null value in the unlocked check of componentManager
	 * also sees a fully constructed manager.
	 */
	public volatile ActivityComponentManager activityComponentManager;

	public final Object componentLock = new Object();

	/**
	 * AnswerInjector sets this before injecting, so a repeated context-available callback does not
	 * inject a second time.
	 */
	public boolean injected = false;

	public SavedStateHandleHolder savedStateHandleHolder;

	public AnswerHiltBaseActivity() {
		super(R.layout.activity_answer);
		// The cast requires this instance to be an AnswerActivity; any other subclass throws
		// ClassCastException during construction.
		addOnContextAvailableListener(new AnswerInjector((AnswerActivity)this));
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking: after the first call the lock is skipped, and the second test
		// under componentLock stops two threads from each creating a manager.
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
		// Wraps the superclass factory so Hilt can supply view models that need injected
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
		// The holder is only fetched when the application is a Hilt component manager; otherwise
		// it stays null and onDestroy skips clearing it.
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
