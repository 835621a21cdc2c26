/*
 * Holds no bindings; it only registers ActivityComponent2 as a child component.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivityComponent2.class
)
@DisableInstallInCheck
public abstract interface ActivityModule2 {

}
