/*
 * Holds the table view that TableBinding passes up.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;


public abstract class TableBindingBase extends BindingDefaults {
    /**
     * It is set in the static block, so it is not a compile-time constant and other classes read
     * it at run time.
     */
    public static final int DEFAULT_VALUE;
    public final TableLayout tableLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TableBindingBase(Object _bindingComponent, View _root, TableLayout tableLayout) {
        super(_bindingComponent, _root, 0);
        this.tableLayout = tableLayout;
    }
}
