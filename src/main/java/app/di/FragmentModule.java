package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * A module that declares the view-with-fragment subcomponent.
 */
@Module(
        subcomponents = ViewWithFragmentSubcomponent.class
)
@DisableInstallInCheck
public interface FragmentModule {
}
