/*
 * Collects the Fragment for a fragment-level component and builds that component under the given
 * application, retained and activity components. fragment(...) must be called before build(). The
 * fragment is only checked for presence and is not passed on, so the built component depends only
 * on its parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentBuilder implements FragmentComponentBuilder {

    public final ApplicationComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentBuilder(ApplicationComponentImpl applicationComponent,
                           ActivityRetainedComponentImpl activityRetainedComponent,
                           ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Rejects null at once and returns this for chaining.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException if fragment(...) was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // The object returned is a ViewWithFragmentComponentImpl, although the declared type is
        // FragmentComponent.
        return new ViewWithFragmentComponentImpl(applicationComponent, activityRetainedComponent,
                activityComponent);
    }
}
