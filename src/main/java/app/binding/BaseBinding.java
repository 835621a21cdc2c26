package app.binding;

import android.view.View;

import binding.DataBindingBase;

/**
 * A base holding no views of its own.
 */
public abstract class BaseBinding extends DataBindingBase {

    public BaseBinding(Object component, View view) {
        super(component, view, 0);
    }

}
