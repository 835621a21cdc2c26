/*
 * Declares a view-less binding base class that passes 0 upward.
 */
package app.binding;

import android.view.View;

public abstract class ViewAlertBindingBase extends BindingDefaults {
  public ViewAlertBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
