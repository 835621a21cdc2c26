/*
 * Abstract holder for one ConstraintLayout passed in by a subclass; root and a fixed 0 go to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PrintSheetBaseBinding extends BindingDefaults {

    /**
     * Final, assigned once in the constructor.
     */
    public final ConstraintLayout layout;

    public PrintSheetBaseBinding(Object bindingComponent, View view, ConstraintLayout layout) {
        super(bindingComponent, view, 0);
        this.layout = layout;
    }
}
