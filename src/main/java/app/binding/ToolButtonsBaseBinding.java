/*
 * Abstract binding that keeps three tool buttons as final fields. They are set once from the
 * constructor, and 0 is passed to BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;


public abstract class ToolButtonsBaseBinding extends BindingDefaults {
    public final  AppCompatImageButton toolButton1;
    public final  AppCompatImageButton toolButton2;
    public final  AppCompatImageButton toolButton3;

    public static final int defaultFlags = 0;

    /**
     * toolButton1 to toolButton3 take the arguments in the order given.
     */
    public ToolButtonsBaseBinding(Object component, View view, AppCompatImageButton toolButton1, AppCompatImageButton toolButton2, AppCompatImageButton toolButton3) {
        super(component, view, 0);
        this.toolButton1 = toolButton1;
        this.toolButton2 = toolButton2;
        this.toolButton3 = toolButton3;
    }


}
