/*
 * Base with no fields that only forwards to BindingDefaults, passing 0 as the third argument.
 */
package app.binding;

import android.view.View;

public abstract class GuideBindingBase2 extends BindingDefaults {
  public GuideBindingBase2(Object dataBindingComponent, View root) {
    super(dataBindingComponent, root, 0);
  }
}
