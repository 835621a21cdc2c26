/*
 * Hilt wiring base for the web view activity, extending BaseWebViewActivity with no layout
 * argument. The constructor registers a NewWebViewActivityInjector for itself, which fires when a
 * context is available and gets the component from the lazily created ActivityComponentManager.
 * For a Hilt application, onCreate keeps the manager's saved-state holder, and onDestroy clears it
 * after the superclass teardown.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseWebViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class NewWebViewActivityComponentBase extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the lock-free first check sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injector so that injection runs only on the first context callback.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public NewWebViewActivityComponentBase() {
        // Passes this without a cast, so any subclass can be constructed.
        addOnContextAvailableListener(new NewWebViewActivityInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so racing threads share one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-Hilt application leaves savedStateHandleHolder null, and onDestroy then does
        // nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // A fresh holder is seeded with extras from getDefaultViewModelCreationExtras().
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
