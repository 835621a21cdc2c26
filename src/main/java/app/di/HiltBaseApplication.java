/*
 * Base Application that owns the app-wide component and injects the application object once, early
 * in startup. The component manager creates ApplicationComponentImpl through the supplier the
 * first time generatedComponent() is called, then returns that same instance.
 */
package app.di;

import android.app.Application;

import com.ralrovel.eduzoneviewer.EduViewerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

abstract public class HiltBaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Guards onCreate() so that repeated calls do not inject twice.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            // Wraps this application as the Context source; ApplicationComponentImpl reads string
            // resources and the database Context through it.
            ApplicationContextModule contextModule = Preconditions.checkNotNull(new ApplicationContextModule(HiltBaseApplication.this));
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            return new ApplicationComponentImpl(contextModule);
        }
    });

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so repositoryClient and commonRepository are set
        // by the time a subclass's call to super.onCreate() returns. The cast requires this object
        // to be an EduViewerApplication, otherwise it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AppGeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.<EduViewerApplication>unsafeCast(this));
        }
        super.onCreate();
    }
}
