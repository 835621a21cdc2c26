/*
 * Abstract holder for one text view passed in by a subclass; root and a fixed 0 go to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextBaseBinding extends BindingDefaults {


    public final AppCompatTextView textView;

    public TextBaseBinding(Object bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
