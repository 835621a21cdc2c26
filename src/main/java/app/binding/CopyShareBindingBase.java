/*
 * Holds no views; it only forwards the component and root, with 0, to BindingDefaults.
 */
package app.binding;

import android.view.View;

public abstract class CopyShareBindingBase extends BindingDefaults {

    public CopyShareBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
