/*
 * Supplies an Integer flag by taking the IntFlagValues from IntFlagSource.intSupplier and
 * returning its primary() value, narrowed with an int cast and then autoboxed.
 */
package app.measurement;

import java.util.List;

import app.core.IntFlagSource;
import app.core.IntFlagValues;

public final class PrimaryIntFlagSupplier implements FlagSupplier {
    public static final PrimaryIntFlagSupplier INSTANCE = new PrimaryIntFlagSupplier();

    @Override 
    public final Object supply() {
        List flags = MeasurementFlags.all;
        return (int) ((IntFlagValues) IntFlagSource.intSupplier.get()).primary();
    }
}
