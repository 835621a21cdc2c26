/*
 * Hilt base class for SplashActivity, built on BaseActivity with the activity_splash layout. The
 * constructor registers SplashInjector before any context exists. componentManager lazily creates
 * a single manager used by generatedComponent and the injector. onCreate attaches the saved-state
 * holder, and onDestroy clears it.
 */
package app.ui.callbacks;

import android.os.Bundle;

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.webview.BaseActivity;

public abstract class SplashBaseActivity<T extends androidx.databinding.ViewDataBinding> extends BaseActivity<T>
    implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SplashBaseActivity() {
    super(com.ralrovel.eduzoneviewer.R.layout.activity_splash);
    // The cast means only SplashActivity can be constructed; any other subclass throws
    // ClassCastException here.
    addOnContextAvailableListener(new SplashInjector((SplashActivity) this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field. The outer check avoids locking once the manager
    // exists, and the inner check keeps racing first calls from creating two managers.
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
    // Routes ViewModel creation through Hilt's activity factory, with the superclass factory
    // passed in as the delegate.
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
    // Only a Hilt component-manager application gets a holder. Otherwise the field stays null and
    // onDestroy's null check skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = savedStateHandleHolder;
      // A valid holder keeps its existing extras; only an invalid one gets this activity's
      // creation extras.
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
