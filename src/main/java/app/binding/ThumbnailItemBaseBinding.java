/*
 * Abstract holder for two text views and one image view that a subclass maps and passes in, plus a
 * static int constant. The constructor stores the three views and passes root and a fixed 0 to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ThumbnailItemBaseBinding extends BindingDefaults {

    /**
     * Assigned 0 in the static block below, not inline.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatTextView mainNumView;
    public final AppCompatTextView subNumView;
    public final AppCompatImageView thumbnailView;

    /**
     * Argument order is mainNumView, subNumView, thumbnailView. The two text views share a type,
     * so swapping them would compile.
     */
    public ThumbnailItemBaseBinding(Object bindingComponent, View root,
            AppCompatTextView mainNumView, AppCompatTextView subNumView,
            AppCompatImageView thumbnailView) {
        super(bindingComponent, root, 0);
        this.mainNumView = mainNumView;
        this.subNumView = subNumView;
        this.thumbnailView = thumbnailView;
    }
}
