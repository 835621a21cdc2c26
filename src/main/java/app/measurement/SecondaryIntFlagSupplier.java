/*
 * Supplies an Integer flag by taking the IntFlagValues from IntFlagSource.intSupplier and
 * returning its secondary() value, narrowed with an int cast and then autoboxed; only that
 * accessor differs from the primary supplier.
 */
package app.measurement;

import java.util.List;

import app.core.IntFlagSource;
import app.core.IntFlagValues;

public final class SecondaryIntFlagSupplier implements FlagSupplier {
    public static final SecondaryIntFlagSupplier INSTANCE = new SecondaryIntFlagSupplier();

    @Override 
    public final Object supply() {
        List flags = MeasurementFlags.all;
        return (int) ((IntFlagValues) IntFlagSource.intSupplier.get()).secondary();
    }
}
