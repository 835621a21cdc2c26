/*
 * Holds no bindings; it only registers ActivityRetainedComponent2 as a child of the component that
 * includes it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivityRetainedComponent2.class
)
@DisableInstallInCheck
public abstract interface ActivityRetainedModule {

}
