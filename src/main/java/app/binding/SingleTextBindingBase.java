package app.binding;

import android.view.View;

import x0.e_2;

/**
 * Base binding with no stored views; the subclass keeps its own.
 */
public abstract class SingleTextBindingBase extends e_2 {
    public SingleTextBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
