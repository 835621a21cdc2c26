/*
 * Worker task that prepares the measurement context, then clears a conditional user property when
 * its attribute value is null or applies it otherwise. In both branches the app id must be
 * non-null and the stored AppMetadata for it is looked up. If none is found, the task returns
 * without doing anything.
 */
package app.measurement;

import app.common.Validator;

public final class UserPropertyRunnable implements Runnable {
    public final MeasurementServiceImpl service;
    public final ConditionalUserProperty property;

    public UserPropertyRunnable(MeasurementServiceImpl service, ConditionalUserProperty property) {
        this.service = service;
        this.property = property;
    }

    @Override
    public final void run() {
        AppMeasurementContext appMeasurementContext = service.core;
        // prepare runs before either branch reads the property or the stored metadata.
        appMeasurementContext.prepare();
        // A null attribute value is the only case that leads to clearConditional; any non-null
        // value goes to applyConditional.
        if (property.attribute.value() == null) {
            AppMeasurementContext clearingContext = service.core;
            ConditionalUserProperty clearedProperty = property;
            clearingContext.getClass();
            String appId = clearedProperty.appId;
            Validator.checkNotNull(appId);
            AppMetadata metadata = clearingContext.appMetadataFor(appId);
            if (metadata != null) {
                clearingContext.clearConditional(clearedProperty, metadata);
                return;
            }
            return;
        }
        AppMeasurementContext applyingContext = service.core;
        ConditionalUserProperty appliedProperty = property;
        applyingContext.getClass();
        String propertyAppId = appliedProperty.appId;
        Validator.checkNotNull(propertyAppId);
        AppMetadata appliedMetadata = applyingContext.appMetadataFor(propertyAppId);
        if (appliedMetadata != null) {
            applyingContext.applyConditional(appliedProperty, appliedMetadata);
        }
    }
}
