/*
 * Carries no view fields and forwards the component and root with a zero third argument.
 */
package app.binding;

import android.view.View;


public abstract class GuideBindingBase extends BindingDefaults {
    public GuideBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
