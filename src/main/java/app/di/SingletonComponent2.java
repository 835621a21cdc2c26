/*
 * Declares the root @Singleton component for the application. ActivityRetainedModule and
 * ServiceModule make the activity-retained and service subcomponents its children, and
 * ApplicationContextModule supplies the application Context to everything below it.
 */
package app.di;

import app.module.SingletonModule1;
import app.module.SingletonModule2;
import app.module.SingletonModule3;
import app.module.SingletonModule4;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The entry points it implements let Hilt inject the application, get builders for the
 * activity-retained and service children, and read the FragmentGetContextFix flag. The four
 * SingletonModule classes add the app's own modules at this level.
 */
@Component(
    modules = {
        ApplicationContextModule.class,
        SingletonModule1.class,
        SingletonModule2.class,
        ActivityRetainedModule.class,
        ServiceModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        SingletonModule3.class,
        SingletonModule4.class
    }
)
@Singleton
public abstract class SingletonComponent2 implements AppGeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
