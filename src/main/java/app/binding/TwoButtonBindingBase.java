package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The subclass passes negative then positive in this order; swapping them would swap the buttons.
 */
public abstract class TwoButtonBindingBase extends BindingDefaults {
    // views
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public TwoButtonBindingBase(Object _bindingComponent, View _root,
            AppCompatButton negativeButton, AppCompatButton positiveButton) {
        super(_bindingComponent, _root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

}
