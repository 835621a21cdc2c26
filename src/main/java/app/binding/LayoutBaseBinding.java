/*
 * Abstract holder for one ConstraintLayout passed in by a subclass; root and a fixed 0 go to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutBaseBinding extends BindingDefaults {

    /**
     * Final, assigned once by the constructor.
     */
    public final ConstraintLayout layout;

    public LayoutBaseBinding(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }
}
