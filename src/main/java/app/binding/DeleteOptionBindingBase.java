/*
 * Base that keeps the root ConstraintLayout as a final field and forwards to BindingDefaults with
 * 0 as the third argument.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DeleteOptionBindingBase extends BindingDefaults {

  public final ConstraintLayout rootLayout;

  public DeleteOptionBindingBase(Object dataBindingComponent, View root, ConstraintLayout rootLayout) {
    super(dataBindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
