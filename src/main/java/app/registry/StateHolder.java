/*
 * Pairs a value with an optional reference: one constructor wraps a Measurement and leaves
 * reference null, the other starts with an empty AtomicReference and ArrayMap.
 */
package app.registry;

import app.collection.ArrayMap;
import app.measurement.Measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public Object reference;
    public final Object value;

    public StateHolder(Measurement measurement) {
        this.value = measurement;
    }

    public StateHolder() {
        this.reference = new AtomicReference(null);
        this.value = new ArrayMap();
    }
}
