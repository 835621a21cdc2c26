/*
 * Lists ViewComponent2 as a subcomponent of whatever includes this module; it adds no bindings.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
        subcomponents = ViewComponent2.class
)
@DisableInstallInCheck
public interface ActivityModule {
}
