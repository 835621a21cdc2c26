/*
 * Abstract base with no view fields; it passes its arguments and a fixed 0 to BindingDefaults.
 */
package app.binding;

import android.view.View;

public abstract class ScrollContentBaseBinding extends BindingDefaults {

    public ScrollContentBaseBinding(Object component, View view) {
        super(component, view, 0);
    }
}
