package app.binding;

import android.view.View;

/**
 * Base for the password dialog binding. It exposes no view fields.
 */
public abstract class PasswordDialogBindingBase extends x0.e_2 {

  public PasswordDialogBindingBase(Object dataBindingComponent, View root) {
    super(dataBindingComponent, root, 0);
  }
}
