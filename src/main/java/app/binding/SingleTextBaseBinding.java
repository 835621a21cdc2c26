/*
 * Abstract holder for one text view passed in by a subclass; root and a fixed 0 go to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class SingleTextBaseBinding extends BindingDefaults {

    /**
     * Final; the subclass also clears its tag and sets its text during executeBindings.
     */
    public final AppCompatTextView messageView;

    public SingleTextBaseBinding(Object bindingComponent, View root,
            AppCompatTextView messageView) {
        super(bindingComponent, root, 0);
        this.messageView = messageView;
    }
}
