/*
 * Abstract holder for two buttons that a subclass maps and passes in, negative first; root and a
 * fixed 0 go to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class TwoButtonDialogBaseBinding extends BindingDefaults {


    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    /**
     * Both parameters are AppCompatButton, so a swapped call compiles and binds the buttons the
     * wrong way round.
     */
    public TwoButtonDialogBaseBinding(Object bindingComponent, View root, AppCompatButton negativeButton, AppCompatButton positiveButton) {
        super(bindingComponent, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
