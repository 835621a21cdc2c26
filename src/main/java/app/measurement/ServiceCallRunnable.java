/*
 * Runnable carrying one of two jobs, chosen by the kind its constructor sets: kind 0 starts a
 * service query with a ResultCallback, and kind 1 logs an automatic event built from a Bundle. The
 * untyped target and payload fields are cast back in run according to kind, so each must hold the
 * type its constructor stored.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.common.Validator;
import app.core.ResultCallback;
import app.util.FragmentResultSender;

public final class ServiceCallRunnable implements Runnable {
    public final Object target;
    /**
     * Holds a ResultCallback when kind is 0 and a Bundle when kind is 1.
     */
    public final Object payload;
    public final String name;
    public final String origin;
    public final int kind;

    public ServiceCallRunnable(AppMeasurementService service, String source, String origin, Bundle bundle) {
        this.kind = 1;
        this.target = service;
        this.name = source;
        this.origin = origin;
        this.payload = bundle;
    }

    public ServiceCallRunnable(AppMeasurementDynamiteService service, ResultCallback callback, String name, String origin) {
        this.kind = 0;
        this.target = service;
        this.payload = callback;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the event branch; the constructors only ever set 0 or 1.
        switch (kind) {
            case 0: {
                ServiceHelper helper = ((AppMeasurementDynamiteService) target).b.serviceHelper();
                ResultCallback callback = (ResultCallback) payload;
                String name = this.name;
                String origin = this.origin;

                // The worker-thread and initialization checks run before appMetadata(false) is
                // requested. The query is then posted with that metadata and the callback rather
                // than run here.
                helper.checkOnWorker();
                helper.checkInitialized();
                AppMetadata appMetadata = helper.appMetadata(false);
                helper.post(new ServiceQueryTask(helper, name, origin, appMetadata, callback));
                return;
            }
            default: {
                EventManager eventManager = ((AppMeasurementContext)((AppMeasurementService) target).core).eventManager();
                String origin = this.origin;
                Bundle bundle = (Bundle) payload;

                ((FragmentResultSender)((AppMeasurementContext)((AppMeasurementService) target).core).clock()).getClass();
                // The event is stamped with the current wall-clock time, with this.origin as the
                // first argument and the literal "auto" as the third. The name field is then
                // passed to handleEvent together with the checked event.
                EventParcel event = eventManager.createEvent(origin, bundle, "auto", System.currentTimeMillis(), false);
                AppMeasurementContext context = (AppMeasurementContext)((AppMeasurementService) target).core;
                Validator.checkNotNull(event);
                context.handleEvent(event, name);
                return;
            }
        }
    }
}
