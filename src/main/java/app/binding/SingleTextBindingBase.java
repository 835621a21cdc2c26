/*
 * Carries no view fields. TextOnlyBinding extends it and keeps its own text view.
 */
package app.binding;

import android.view.View;


public abstract class SingleTextBindingBase extends BindingDefaults {
    public SingleTextBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
