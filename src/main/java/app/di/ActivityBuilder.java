/*
 * Collects the Activity that an activity-level component is requested for, then creates that
 * component from the application and retained components given at construction. activity(...) must
 * be called before build(), because build() fails when no activity was set.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityBuilder implements ActivityComponentBuilder {

    public final ApplicationComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public Activity activity;

    public ActivityBuilder(ApplicationComponentImpl applicationComponent,
                           ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Rejects null at once and returns this so calls can be chained.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Throws IllegalStateException when activity(...) was never called. The activity is only
        // checked here and is not handed to the new component.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, retainedComponent);
    }
}
