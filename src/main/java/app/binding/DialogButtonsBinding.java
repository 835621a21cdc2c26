/*
 * Abstract binding that holds a dialog's negative and positive buttons as final fields. The
 * subclass constructor sets them once, and 0 is passed to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;


public abstract class DialogButtonsBinding extends BindingDefaults {

    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public DialogButtonsBinding(Object component, View view, AppCompatButton negativeButton, AppCompatButton positiveButton) {
        super(component, view, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
