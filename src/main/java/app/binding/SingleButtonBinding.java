package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;


/**
 * Base for a layout whose only exposed view is one button.
 */
public abstract class SingleButtonBinding extends BindingDefaults {
    public final AppCompatButton button;

    public SingleButtonBinding(Object object, View view, AppCompatButton button) {
        super(object, view, 0);
        this.button = button;
    }
}
