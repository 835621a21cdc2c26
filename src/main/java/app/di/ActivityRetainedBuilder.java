/*
 * Creates the retained component once a SavedStateHandleHolder has been supplied. The holder is
 * only checked for presence and is not passed to the component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedBuilder(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Null is rejected here, so a failure at build() means this method was never called.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException when savedStateHandleHolder(...) was skipped.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(applicationComponent);
    }
}
