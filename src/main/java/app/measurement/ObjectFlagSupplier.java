/*
 * Supplies an object flag by taking the ObjectFlagValues from ObjectFlagSource.objectSupplier and
 * returning its value(); INSTANCE is a shared, stateless instance.
 */
package app.measurement;

import java.util.List;

import app.core.ObjectFlagSource;
import app.core.ObjectFlagValues;

public final class ObjectFlagSupplier implements FlagSupplier {
    public static final ObjectFlagSupplier INSTANCE = new ObjectFlagSupplier();

    @Override 
    public final Object supply() {
        List flags = MeasurementFlags.all;
        return ((ObjectFlagValues) ObjectFlagSource.objectSupplier.get()).value();
    }
}
