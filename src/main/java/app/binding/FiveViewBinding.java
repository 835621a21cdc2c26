/*
 * Abstract base holding four text views and one button supplied by a subclass; the object and view
 * go on to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


public abstract class FiveViewBinding extends BindingDefaults {

    public final AppCompatTextView alertEnd;
    public final AppCompatTextView alertTitle;
    public final AppCompatTextView rightView;
    public final AppCompatTextView noti1;
    public final AppCompatButton confirmButton;

    /**
     * Arguments come in a different order from the fields: confirmButton is third and rightView
     * last. Callers must follow this parameter list, not the field order.
     */
    public FiveViewBinding(Object object, View view,
                           AppCompatTextView alertEnd, AppCompatTextView alertTitle,
                           AppCompatButton confirmButton, AppCompatTextView noti1, AppCompatTextView rightView
                            ) {
        super(object, view, 0);

        this.alertEnd = alertEnd;
        this.alertTitle = alertTitle;
        this.confirmButton = confirmButton;
        this.noti1 = noti1;
        this.rightView = rightView;
    }
}
