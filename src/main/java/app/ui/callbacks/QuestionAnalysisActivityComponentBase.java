/*
 * Hilt wiring base for QuestionAnalysisActivity, built on the activity_question_analysis layout.
 * The constructor registers a QuestionAnalysisActivityInjector, which runs when a context becomes
 * available and obtains the component through generatedComponent, which is backed by a single
 * ActivityComponentManager created on demand. onCreate stores the manager's saved-state holder
 * only for a Hilt application, and onDestroy clears that holder after the superclass teardown.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.webview.BaseBindingActivity;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class QuestionAnalysisActivityComponentBase<T extends androidx.databinding.ViewDataBinding> extends BaseBindingActivity<T>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first read in componentManager never sees a partly built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Written by the injector so that injection happens only on the first context callback.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public QuestionAnalysisActivityComponentBase() {
        super(R.layout.activity_question_analysis);
        // Any subclass that is not a QuestionAnalysisActivity throws ClassCastException at this
        // cast.
        addOnContextAvailableListener(new QuestionAnalysisActivityInjector((QuestionAnalysisActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    // The recheck under the lock keeps concurrent callers from each building a
                    // manager.
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // androidx.activity.ComponentActivity
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ComponentActivity factory is wrapped by Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped for a non-Hilt application, leaving no holder for onDestroy to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Seeds an invalid holder with extras from getDefaultViewModelCreationExtras() before a saved-state handle is created.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // A null holder means onCreate stored nothing.
        if (holder != null) {
            holder.clear();
        }
    }
}
