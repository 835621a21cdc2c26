package app.binding;

import android.view.View;

import databind.LayoutBinding;

/**
 * Base for a layout that has no bound view fields.
 */
public abstract class EmptyHeaderBinding extends LayoutBinding {
    public EmptyHeaderBinding(Object object, View view) {
        super(object, view, 0);
    }
}
