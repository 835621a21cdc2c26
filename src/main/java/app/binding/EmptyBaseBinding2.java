/*
 * Abstract base with no view fields; it passes its arguments and a fixed 0 to BindingDefaults.
 */
package app.binding;

import android.view.View;

public abstract class EmptyBaseBinding2 extends BindingDefaults {

    public EmptyBaseBinding2(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
