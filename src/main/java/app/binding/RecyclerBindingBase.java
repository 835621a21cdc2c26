/*
 * Holds one public final RecyclerView set in the constructor. numVariables is a static constant 0,
 * and the component and root go on to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends BindingDefaults {
    public static final int numVariables;
    // views
    public final RecyclerView recyclerView;

    static {
        numVariables = 0;
    }

    public RecyclerBindingBase(Object _bindingComponent, View _root,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
