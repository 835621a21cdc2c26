/*
 * Hilt wiring base for FilterActivity, built on the activity_filter layout. Construction registers
 * a FilterInjector, which fires when a context becomes available and gets the component from
 * generatedComponent, which uses a single ActivityComponentManager created on first demand. When
 * the application is a Hilt component manager, onCreate stores that manager's saved-state holder,
 * and onDestroy clears it after the superclass teardown.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseBindingActivity;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class FilterActivityComponentBase<T extends androidx.databinding.ViewDataBinding> extends BaseBindingActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by FilterInjector before injecting, so repeated context callbacks inject only once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public FilterActivityComponentBase() {
        super(R.layout.activity_filter);
        // Casting this to FilterActivity means any other subclass fails with ClassCastException
        // during construction.
        addOnContextAvailableListener(new FilterInjector((FilterActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The fast path avoids locking once the manager exists; the recheck inside the lock stops
        // duplicate creation.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the ComponentActivity default factory to Hilt's activity factory, which wraps it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped for a non-Hilt application, which leaves savedStateHandleHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder has no extras yet, so it is seeded from getDefaultViewModelCreationExtras() before any saved-state
            // handle is created.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null holder means onCreate never took the Hilt branch, so there is nothing to clear.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
