/*
 * Builds a view-level component once a View is supplied. The constructor arguments are not stored,
 * so the resulting component holds no parent references.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewBuilder implements ViewComponentBuilder {
    public View view;

    public ViewBuilder(ApplicationComponentImpl applicationComponent,
                       ActivityRetainedComponentImpl activityRetainedComponent,
                       ActivityComponentImpl activityComponent) {
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        // Rejects null here and returns this for chaining.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewComponent build() {
        // Throws IllegalStateException if view(...) was not called.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponentImpl();
    }
}
