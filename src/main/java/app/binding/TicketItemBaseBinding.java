/*
 * Abstract holder for three text views and a static int constant. The constructor takes status,
 * content and date views, stores them, and passes root and a fixed 0 to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TicketItemBaseBinding extends BindingDefaults {

    public static final int DEFAULT_VALUE;

    static {
        // Set in the static block, so DEFAULT_VALUE is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public final AppCompatTextView contentView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView statusView;

    /**
     * All three parameters share a type, so calls must keep the order status, content, date; the
     * compiler cannot catch a swap.
     */
    public TicketItemBaseBinding(Object bindingComponent, View root,
            AppCompatTextView statusView, AppCompatTextView contentView,
            AppCompatTextView dateView) {
        super(bindingComponent, root, 0);
        this.statusView = statusView;
        this.contentView = contentView;
        this.dateView = dateView;
    }
}
