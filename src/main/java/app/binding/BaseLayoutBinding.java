/*
 * Abstract base that passes the component and root view, plus 0, up to BindingDefaults.
 */
package app.binding;

import android.view.View;


public abstract class BaseLayoutBinding extends BindingDefaults {

    public BaseLayoutBinding(Object component, View view) {
        super(component, view, 0);
    }

}
