/*
 * Abstract binding that keeps five pen size buttons as final fields. The subclass constructor
 * fills them once in positional order, and 0 is passed to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;


public abstract class PenSizeBaseBinding extends BindingDefaults {
    public final  AppCompatImageButton penSize1Button;
    public final  AppCompatImageButton penSize2Button;
    public final  AppCompatImageButton penSize3Button;
    public final  AppCompatImageButton penSize4Button;
    public final  AppCompatImageButton penSize5Button;

    public static final int defaultFlags = 0;

    /**
     * The arguments map one to one onto penSize1Button through penSize5Button; swapping two
     * arguments swaps which field holds which button.
     */
    public PenSizeBaseBinding(Object component, View view, AppCompatImageButton penSize1Button, AppCompatImageButton penSize2Button, AppCompatImageButton penSize3Button, AppCompatImageButton penSize4Button, AppCompatImageButton penSize5Button) {
        super(component, view, 0);
        this.penSize1Button = penSize1Button;
        this.penSize2Button = penSize2Button;
        this.penSize3Button = penSize3Button;
        this.penSize4Button = penSize4Button;
        this.penSize5Button = penSize5Button;
    }


}
