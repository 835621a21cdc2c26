/*
 * Hilt wiring base for LoginActivity, built on the activity_login layout. The constructor
 * registers a LoginActivityInjector, which runs when a context is available and obtains the
 * component via generatedComponent, which is backed by one lazily created
 * ActivityComponentManager. onCreate keeps the manager's saved-state holder only for a Hilt
 * application, and onDestroy clears whatever holder was kept.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseBindingActivity;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class LoginActivityComponentBase<T extends androidx.databinding.ViewDataBinding> extends BaseBindingActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so the first, lock-free check in componentManager reads a fully published manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Written by LoginActivityInjector so that injection happens only on the first context
     * callback.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public LoginActivityComponentBase() {
        super(R.layout.activity_login);
        // Constructing a subclass that is not a LoginActivity throws ClassCastException at this
        // cast.
        addOnContextAvailableListener(new LoginActivityInjector((LoginActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked while holding the lock so concurrent callers end up sharing one
                // manager.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from ComponentActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-Hilt application skips this block, so savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Seeds a fresh holder with extras from getDefaultViewModelCreationExtras() before a saved-state handle is created.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Guards the case where onCreate stored no holder.
        if (holder != null) {
            holder.clear();
        }
    }
}
