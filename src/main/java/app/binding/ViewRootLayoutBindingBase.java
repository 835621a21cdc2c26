/*
 * Base for bindings whose one stored view is a root ConstraintLayout; a subclass passes it in at
 * construction and 0 goes upward.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ViewRootLayoutBindingBase extends BindingDefaults {
  public final ConstraintLayout rootLayout;

  public ViewRootLayoutBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // The 0 is passed unchanged to BindingDefaults.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
