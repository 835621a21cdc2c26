package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The constructor's parameter order (message, negative, positive, title) must match the order in
 * the subclass's super call.
 */
public abstract class ConfirmDialogBindingBase extends BindingDefaults {
    // views
    public final AppCompatTextView message;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final AppCompatTextView title;

    public ConfirmDialogBindingBase(Object _bindingComponent, View _root,
            AppCompatTextView message, AppCompatButton negativeButton,
            AppCompatButton positiveButton, AppCompatTextView title) {
        super(_bindingComponent, _root, 0);
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

}
