package app.binding;

import android.view.View;

import x0.e_2;

/**
 * Base binding with no stored views.
 */
public abstract class GuideBindingBase extends e_2 {
    public GuideBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
