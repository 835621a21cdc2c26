/*
 * Base with no fields that forwards its arguments to BindingDefaults, passing 0 as the third
 * argument.
 */
package app.binding;

import android.view.View;

public abstract class PasswordDialogBindingBase extends BindingDefaults {

  public PasswordDialogBindingBase(Object dataBindingComponent, View root) {
    super(dataBindingComponent, root, 0);
  }
}
