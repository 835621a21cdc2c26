/*
 * Holds the state shared by every activity component built under one retained scope: a lazily
 * created, cached ActivityRetainedLifecycle. activityComponentBuilder() hands out builders that
 * point back to this instance, so all activity components created through it see the same
 * lifecycle object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent2 {
    public final ApplicationComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;

        // Runs in the constructor so the provider exists before any getActivityRetainedLifecycle()
        // call; otherwise that call would dereference null.
        initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck caches the first result, so every later call returns one lifecycle object
        // for the life of this component.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleFactory());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityBuilder(applicationComponent, activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedLifecycleProvider.get();
    }

    /**
     * Raw generic provider whose get() casts the library-provided lifecycle to T. Here it is used
     * only for ActivityRetainedLifecycle.
     */
    public static final class ActivityRetainedLifecycleFactory<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
