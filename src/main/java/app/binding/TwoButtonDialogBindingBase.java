/*
 * Keeps the dialog's message text and its two buttons in final fields that the constructor sets
 * once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


public abstract class TwoButtonDialogBindingBase extends BindingDefaults {
    public final AppCompatTextView message;
    public final AppCompatButton negativeBtn;
    public final AppCompatButton positiveBtn;

    /**
     * The parameter order is message, negative button, positive button, and TwoButtonDialogBinding
     * relies on it when passing slots 1, 3 and 4.
     */
    public TwoButtonDialogBindingBase(Object _bindingComponent, View _root, AppCompatTextView message, AppCompatButton negativeBtn, AppCompatButton positiveBtn) {
        super(_bindingComponent, _root, 0);
        this.message = message;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }
}
