/*
 * Abstract binding base, likewise adding no view fields of its own.
 */
package app.binding;

import android.view.View;


public abstract class EmptyFooterBinding extends BindingDefaults {
    public EmptyFooterBinding(Object object, View view) {
        super(object, view, 0);
    }
}
