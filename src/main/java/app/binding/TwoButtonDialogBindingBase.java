package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


/**
 * Base binding for a dialog with a message and two buttons.
 */
public abstract class TwoButtonDialogBindingBase extends BindingDefaults {
    public final AppCompatTextView messageView;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    /**
     * The views are stored as given; the subclass decides which layout slot supplies each.
     */
    public TwoButtonDialogBindingBase(Object _bindingComponent, View _root, AppCompatTextView messageView, AppCompatButton negativeButton, AppCompatButton positiveButton) {
        super(_bindingComponent, _root, 0);
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
