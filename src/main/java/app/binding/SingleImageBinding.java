/*
 * Abstract base that keeps one image view from a subclass and defines DEFAULT_INDEX as the
 * constant 0.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;


public abstract class SingleImageBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageView imageView;

    public SingleImageBinding(Object object, View view, AppCompatImageView imageView) {
        super(object, view, 0);
        this.imageView = imageView;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
