/*
 * Hilt wiring base for NewMainActivity, built on the activity_base layout. The constructor
 * registers a NewMainActivityInjector, which runs once a context is available and reaches the
 * component through generatedComponent, backed by the lazily built ActivityComponentManager.
 * onCreate takes the manager's saved-state holder when the application is a Hilt component
 * manager, and onDestroy clears it, so the holder lives only between those two calls.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseActivity;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseActivityComponentBase<T extends androidx.databinding.ViewDataBinding> extends BaseActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped by the injector so that injection runs at most once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public BaseActivityComponentBase() {
        super(R.layout.activity_base);
        // The cast makes constructing any subclass that is not a NewMainActivity throw
        // ClassCastException.
        addOnContextAvailableListener(new NewMainActivityInjector((NewMainActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                // The second check, under the lock, keeps two racing threads from each creating a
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
        // Hilt's activity factory wraps the ComponentActivity default, so the default still backs
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given extras from getDefaultViewModelCreationExtras() before use.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Still null if onCreate found a non-Hilt application, and then nothing is cleared.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
