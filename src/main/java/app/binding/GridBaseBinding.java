/*
 * Abstract base that keeps one GridLayout from a subclass and defines DEFAULT_INDEX as the
 * constant 0.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;


public abstract class GridBaseBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public final GridLayout gridLayout;

    public GridBaseBinding(Object object, View view, GridLayout gridLayout) {
        super(object, view, 0);
        this.gridLayout = gridLayout;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
