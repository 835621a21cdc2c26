/*
 * Declares the activity-retained subcomponent, one level above activities. Because it includes
 * ActivityModule2, ActivityComponent2 is its child and can use its bindings. It also brings in the
 * sixteen coroutine modules, ViewModelModule, and Hilt's lifecycle and SavedStateHandle modules,
 * all under @ActivityRetainedScoped.
 */
package app.di;

import app.coroutines.CoroutineModule1;
import app.coroutines.CoroutineModule10;
import app.coroutines.CoroutineModule11;
import app.coroutines.CoroutineModule12;
import app.coroutines.CoroutineModule13;
import app.coroutines.CoroutineModule14;
import app.coroutines.CoroutineModule15;
import app.coroutines.CoroutineModule16;
import app.coroutines.CoroutineModule2;
import app.coroutines.CoroutineModule3;
import app.coroutines.CoroutineModule4;
import app.coroutines.CoroutineModule5;
import app.coroutines.CoroutineModule6;
import app.coroutines.CoroutineModule7;
import app.coroutines.CoroutineModule8;
import app.coroutines.CoroutineModule9;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The order of modules in this list does not change the graph. Each module still has to be listed,
 * because a binding a view model needs from a module that is left out makes Dagger's graph
 * validation fail at compile time.
 */
@Subcomponent(
    modules = {
        CoroutineModule1.class,
        CoroutineModule2.class,
        CoroutineModule3.class,
        ActivityModule2.class,
        ViewModelModule.class,
        CoroutineModule4.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        CoroutineModule5.class,
        CoroutineModule6.class,
        CoroutineModule7.class,
        CoroutineModule8.class,
        CoroutineModule9.class,
        CoroutineModule10.class,
        CoroutineModule11.class,
        CoroutineModule12.class,
        CoroutineModule13.class,
        CoroutineModule14.class,
        CoroutineModule15.class,
        CoroutineModule16.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedComponent2 implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
