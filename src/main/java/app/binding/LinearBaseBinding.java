/*
 * Abstract base that keeps one LinearLayout container from a subclass and defines DEFAULT_INDEX as
 * the constant 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;


public abstract class LinearBaseBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public final LinearLayout container;

    public LinearBaseBinding(Object object, View view, LinearLayout container) {
        super(object, view, 0);
        this.container = container;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
