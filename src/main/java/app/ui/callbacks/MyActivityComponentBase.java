/*
 * Hilt wiring base for MyActivity, built on the activity_my layout. Its constructor registers a
 * MyActivityInjector, which runs when a context is available and reaches the component through
 * generatedComponent, served by one ActivityComponentManager built on first use. onCreate keeps
 * the manager's saved-state holder for a Hilt application, and onDestroy clears it once the
 * superclass has finished.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseBindingActivity;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MyActivityComponentBase<T extends androidx.databinding.ViewDataBinding> extends BaseBindingActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unsynchronized first check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by MyActivityInjector so that injection is not repeated on later context callbacks.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public MyActivityComponentBase() {
        super(R.layout.activity_my);
        // The cast fails with ClassCastException for any subclass other than MyActivity.
        addOnContextAvailableListener(new MyActivityInjector((MyActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // The recheck inside the lock ensures only one manager is created even under
                // concurrent calls.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default ComponentActivity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a non-Hilt application no holder is stored, and onDestroy then skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // A fresh holder gets its extras from getDefaultViewModelCreationExtras() before any saved-state handle is made.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // Null when no holder was taken in onCreate.
        if (holder != null) {
            holder.clear();
        }
    }
}
