/*
 * Holds no bindings; it only registers ServiceComponent2 as a child of SingletonComponent2.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ServiceComponent2.class
)
@DisableInstallInCheck
public abstract interface ServiceModule {

}
