/*
 * Holds three public final views, assigned once in the constructor in this order: the ai_noti text
 * view, the floating_top image view and the image RecyclerView. No other state is kept.
 */
package app.binding;

import android.view.View;

public abstract class ImageListBindingBase extends BindingDefaults {
    // views
    public final androidx.appcompat.widget.AppCompatTextView aiNoti;
    public final androidx.appcompat.widget.AppCompatImageView floatingTop;
    public final androidx.recyclerview.widget.RecyclerView imageRecyclerView;

    public ImageListBindingBase(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatTextView aiNoti,
            androidx.appcompat.widget.AppCompatImageView floatingTop,
            androidx.recyclerview.widget.RecyclerView imageRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.aiNoti = aiNoti;
        this.floatingTop = floatingTop;
        this.imageRecyclerView = imageRecyclerView;
    }

}
