/*
 * Abstract base that forwards the component and root view to BindingDefaults, along with 0.
 */
package app.binding;

import android.view.View;


public abstract class BaseBinding extends BindingDefaults {

    public BaseBinding(Object component, View view) {
        super(component, view, 0);
    }

}
