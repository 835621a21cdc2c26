/*
 * Abstract binding base that adds no view fields of its own.
 */
package app.binding;

import android.view.View;


public abstract class EmptyBaseBinding extends BindingDefaults {
    public EmptyBaseBinding(Object object, View view) {
        super(object, view, 0);
    }
}
