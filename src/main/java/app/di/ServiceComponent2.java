/*
 * Service-level subcomponent under @ServiceScoped with no modules of its own. Services get their
 * bindings through ServiceEntryPoint.
 */
package app.di;

import app.service.ServiceEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class ServiceComponent2 implements ServiceEntryPoint, ServiceComponent, GeneratedComponent {
}
