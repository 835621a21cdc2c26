/*
 * Plain holder for a LinearLayout and a RecyclerView; unlike the other bindings it has no base
 * class, tagging or dirty flags.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHolderBinding {
    public final LinearLayout container;
    public final RecyclerView list;

    public ListHolderBinding(LinearLayout container, RecyclerView list) {
        this.container = container;
        this.list = list;
    }
}
