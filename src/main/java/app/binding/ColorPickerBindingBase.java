/*
 * Keeps the four picker views in public final fields, set once in the constructor and read by
 * whoever owns the binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public abstract class ColorPickerBindingBase extends BindingDefaults {
    public final AppCompatImageButton closeButton;
    public final RecyclerView colorList;
    public final ViewPager2 favoriteList;
    /**
     * ColorPickerBinding fills this from slot 0, so it is the dialog's root view and not one of
     * its children.
     */
    public final ConstraintLayout pickerLayout;

    public ColorPickerBindingBase(Object _bindingComponent, View _root, AppCompatImageButton closeButton, RecyclerView colorList, ViewPager2 favoriteList, ConstraintLayout pickerLayout) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.colorList = colorList;
        this.favoriteList = favoriteList;
        this.pickerLayout = pickerLayout;
    }
}
