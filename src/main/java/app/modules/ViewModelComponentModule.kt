package app.modules

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/** The view-model component's own module, as ViewModelSubcomponent lists it; ViewModelCImpl provides its bindings. */
@Module
@DisableInstallInCheck
object ViewModelComponentModule
