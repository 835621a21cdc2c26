/*
 * Holds the message and title text views and the negative and positive buttons as public final
 * fields, set once in the constructor in parameter order. It keeps no other state and forwards the
 * component and root to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ConfirmDialogBindingBase extends BindingDefaults {
    // views
    public final AppCompatTextView message;
    public final AppCompatButton negativeBtn;
    public final AppCompatButton positiveBtn;
    public final AppCompatTextView title;

    public ConfirmDialogBindingBase(Object _bindingComponent, View _root,
            AppCompatTextView message, AppCompatButton negativeBtn,
            AppCompatButton positiveBtn, AppCompatTextView title) {
        super(_bindingComponent, _root, 0);
        this.message = message;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }

}
