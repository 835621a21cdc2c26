/*
 * Builds a service-level component once a Service is supplied. The service is only checked for
 * presence, and the component receives just the application component.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceBuilder implements ServiceComponentBuilder {
    public final ApplicationComponentImpl applicationComponent;

    public Service service;

    public ServiceBuilder(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // Rejects null and returns this for chaining.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // Throws IllegalStateException when service(...) was not called first.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(applicationComponent);
    }
}
