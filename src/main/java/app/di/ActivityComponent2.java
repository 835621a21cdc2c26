/*
 * Declares the activity-level Dagger subcomponent, scoped with @ActivityScoped so each scoped
 * binding exists once per component instance. Its modules include FragmentModule2, which makes
 * FragmentComponent2 its child, together with Hilt's activity module and its default view model
 * factory module.
 */
package app.di;

import app.ui.callbacks.AnswerEntryPoint;
import app.ui.callbacks.FilterEntryPoint;
import app.ui.callbacks.LoginEntryPoint;
import app.ui.callbacks.MyActivityEntryPoint;
import app.ui.callbacks.NewMainEntryPoint;
import app.ui.callbacks.NewWebViewEntryPoint;
import app.ui.callbacks.QuestionAnalysisEntryPoint;
import app.ui.callbacks.SchemeActivityEntryPoint;
import app.ui.callbacks.SchoolSearchEntryPoint;
import app.ui.callbacks.SplashEntryPoint;
import app.ui.callbacks.ViewerActivityEntryPoint;
import app.ui.callbacks.WebViewActivityEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * It implements the app's activity entry point interfaces along with Hilt's view model factory and
 * builder entry points. Activities can therefore get their bindings, the builders for fragment and
 * view components, and view model factories directly from this component.
 */
@Subcomponent(
    modules = {
        FragmentModule2.class,
        ActivityModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class ActivityComponent2 implements AnswerEntryPoint, FilterEntryPoint, LoginEntryPoint, MyActivityEntryPoint, NewMainEntryPoint, NewWebViewEntryPoint, QuestionAnalysisEntryPoint, SchemeActivityEntryPoint, SchoolSearchEntryPoint, SplashEntryPoint, ViewerActivityEntryPoint, WebViewActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
