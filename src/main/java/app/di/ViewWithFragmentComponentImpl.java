/*
 * Fragment-level component that delegates view-model factory creation to its activity component
 * and hands out builders for views inside the fragment. It keeps references to all three parents
 * so child builders can pass them down. Its inject methods do nothing because the listed fragments
 * need no fields set.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentComponent2 {
    public final ApplicationComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    /**
     * Self-reference passed as the fragment parent to view builders.
     */
    public final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;

    public ViewWithFragmentComponentImpl(ApplicationComponentImpl applicationComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent,
                                         ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so a fragment uses the same view-model key set and builder wiring as its
        // activity; each call still creates a new factory.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Passes this fragment component along with its three parents to the new builder.
        return new ViewComponentBuilder2(applicationComponent, activityRetainedComponent,
                activityComponent, viewWithFragmentComponent);
    }

    // These fragments have no members to inject.
    @Override
    public final void injectLogin() {
    }

    @Override
    public final void injectMyFragment() {
    }

    @Override
    public final void injectNewExamBottomSheetFragment() {
    }

    @Override
    public final void injectPdfViewLF() {
    }

    @Override
    public final void injectViewDrawFragment() {
    }
}
