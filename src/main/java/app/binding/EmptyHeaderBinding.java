/*
 * Abstract binding base that also adds no view fields of its own.
 */
package app.binding;

import android.view.View;


public abstract class EmptyHeaderBinding extends BindingDefaults {
    public EmptyHeaderBinding(Object object, View view) {
        super(object, view, 0);
    }
}
