/*
 * Abstract holder for one ImageDrawView that a subclass maps from its layout. Root and a fixed 0
 * go to BindingDefaults.
 */
package app.binding;

import android.view.View;

import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

public abstract class DrawViewBaseBinding extends BindingDefaults {

    /**
     * Final reference set once in the constructor from the subclass's mapped slot.
     */
    public final ImageDrawView drawView;

    public DrawViewBaseBinding(Object bindingComponent, View root,
            ImageDrawView drawView) {
        super(bindingComponent, root, 0);
        this.drawView = drawView;
    }
}
