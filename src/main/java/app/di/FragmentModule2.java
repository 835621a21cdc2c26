/*
 * Holds no bindings; it only registers FragmentComponent2 as a child of ActivityComponent2, which
 * lists this module.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentComponent2.class
)
@DisableInstallInCheck
public abstract interface FragmentModule2 {

}
