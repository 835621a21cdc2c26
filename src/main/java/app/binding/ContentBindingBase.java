package app.binding;

import android.view.View;

import x0.e_2;

/**
 * Base binding with no stored views.
 */
public abstract class ContentBindingBase extends e_2 {
    public ContentBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
