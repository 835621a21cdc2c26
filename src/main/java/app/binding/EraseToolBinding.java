/*
 * Abstract base that holds three final image button references given by a subclass and passes the
 * object and view on. DEFAULT_INDEX is the constant 0, set in the static block.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;


public abstract class EraseToolBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;
    public final AppCompatImageButton thirdButton;

    public EraseToolBinding(Object object, View view, AppCompatImageButton firstButton, AppCompatImageButton secondButton, AppCompatImageButton thirdButton) {
        super(object, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
