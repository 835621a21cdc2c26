package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;


/**
 * Base for a layout whose only exposed view is one positiveBtn.
 */
public abstract class SingleButtonBinding extends BindingDefaults {
    public final AppCompatButton positiveBtn;

    public SingleButtonBinding(Object object, View view, AppCompatButton positiveBtn) {
        super(object, view, 0);
        this.positiveBtn = positiveBtn;
    }
}
