/*
 * Holds public final references to the color picker's close button, color list, favorites pager
 * and root layout. A subclass supplies these once at construction, and 0 is passed upward.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewColorPickerBindingBase extends BindingDefaults {
  public final AppCompatImageButton colorPickerDialogClose;

  public final RecyclerView pickerColorList;

  public final ViewPager2 pickerFavoriteList;

  /**
   * Receives the layout's root view, slot 0 in the subclass's bindings array.
   */
  public final ConstraintLayout titleLayout;

  /**
   * Arguments are stored one to one in the fields of the same name, in the order the subclass
   * passes them.
   */
  public ViewColorPickerBindingBase(Object _bindingComponent, View _root,
      AppCompatImageButton colorPickerDialogClose, RecyclerView pickerColorList,
      ViewPager2 pickerFavoriteList, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, 0);
    this.colorPickerDialogClose = colorPickerDialogClose;
    this.pickerColorList = pickerColorList;
    this.pickerFavoriteList = pickerFavoriteList;
    this.titleLayout = titleLayout;
  }
}
