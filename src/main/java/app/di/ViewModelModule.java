package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * A module that declares the ViewModel subcomponent.
 */
@Module(
        subcomponents = ViewModelSubcomponent.class
)
@DisableInstallInCheck
public interface ViewModelModule {
}
