/*
 * Hilt base class for SchoolSearchActivity, built on BaseBindingActivity with the
 * activity_search_school layout. The constructor registers SchoolSearchInjector before any context
 * exists. componentManager lazily creates one manager shared by injection and generatedComponent.
 * onCreate attaches the saved-state holder, and onDestroy clears it.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.webview.BaseBindingActivity;

public abstract class SchoolSearchBaseActivity<T extends androidx.databinding.ViewDataBinding> extends BaseBindingActivity<T>
    implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SchoolSearchBaseActivity() {
    super(com.ralrovel.eduzoneviewer.R.layout.activity_search_school);
    // The cast means only SchoolSearchActivity can be constructed; any other subclass throws
    // ClassCastException here.
    addOnContextAvailableListener(new SchoolSearchInjector((SchoolSearchActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read is the lock-free fast path, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested from this activity go through Hilt's activity factory, with the
    // superclass factory passed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped unless the application is a Hilt component manager. In that case
    // savedStateHandleHolder stays null, and onDestroy checks for null before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = savedStateHandleHolder;
      // Extras are set only on an invalid holder, so a valid one is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
