/*
 * Holds a negative and a positive button as public final fields, set once in the constructor in
 * that order. ConfirmNoTitleBinding uses it, passing its negative_btn and positive_btn views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class TwoButtonBindingBase extends BindingDefaults {
    // views
    public final AppCompatButton negativeBtn;
    public final AppCompatButton positiveBtn;

    public TwoButtonBindingBase(Object _bindingComponent, View _root,
            AppCompatButton negativeBtn, AppCompatButton positiveBtn) {
        super(_bindingComponent, _root, 0);
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }

}
