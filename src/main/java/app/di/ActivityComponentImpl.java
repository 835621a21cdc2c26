/*
 * Acts as the per-activity component. It reports which view-model classes may be created and
 * supplies builders for view-model, view and fragment components. It also pairs the key set with a
 * view-model builder to make the factory that creates view models. Child builders receive the
 * application and retained components plus this instance, so every child of one activity shares
 * the same parents. The inject methods do nothing because the listed activities need no fields
 * set.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponent2 {
    public final ApplicationComponentImpl applicationComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Self-reference passed to view and fragment builders as their activity parent.
     */
    public final ActivityComponentImpl activityComponent = this;

    public ActivityComponentImpl(ApplicationComponentImpl applicationComponent,
                                 ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final Set<String> getViewModelKeys() {
        // Builds a new immutable set of sixteen fully qualified view-model class names on every
        // call. The null checks on string literals cannot fail. The order of the names has no
        // effect on membership checks.
        return ImmutableSet.of(Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.PdfViewerViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewTypeBottomSheetViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel"), Preconditions.checkNotNullFromProvides("com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel"));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a fresh builder on every call. The caller must still set a SavedStateHandle and
        // a ViewModelLifecycle before build().
        return new ViewModelBuilder(applicationComponent, retainedComponent);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Passes this activity component so each view component created under it sees the same
        // activity parent.
        return new ViewBuilder(applicationComponent, retainedComponent, activityComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components built from here keep this activity component, so their
        // getHiltInternalFactoryFactory() resolves to this activity's method.
        return new FragmentBuilder(applicationComponent, retainedComponent, activityComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys() again, so each factory gets its own newly built key set. That
        // set is paired with a new ViewModelBuilder tied to the same application and retained
        // components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(applicationComponent, retainedComponent));
    }

    // These activities have no members to inject.
    @Override
    public final void injectQuestionAnalysis() {
    }

    @Override
    public final void injectSchemeActivity() {
    }

    @Override
    public final void injectWebViewActivity() {
    }

    @Override
    public final void injectNewMain() {
    }

    @Override
    public final void injectFilter() {
    }

    @Override
    public final void injectNewWebView() {
    }

    @Override
    public final void injectLogin() {
    }

    @Override
    public final void injectViewerActivity() {
    }

    @Override
    public final void injectSchoolSearch() {
    }

    @Override
    public final void injectMyActivity() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectAnswer() {
    }
}
