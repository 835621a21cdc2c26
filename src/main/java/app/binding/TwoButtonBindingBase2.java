/*
 * Base that keeps a title text and negative and positive buttons as final fields, assigned once in
 * the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoButtonBindingBase2 extends BindingDefaults {

  public final AppCompatButton negativeBtn;
  public final AppCompatButton positiveBtn;
  public final AppCompatTextView titleText;

  /**
   * negativeBtn and positiveBtn have the same type, so only their argument order tells them apart.
   */
  public TwoButtonBindingBase2(Object dataBindingComponent, View root, AppCompatTextView titleText, AppCompatButton negativeBtn, AppCompatButton positiveBtn) {
    super(dataBindingComponent, root, 0);
    this.titleText = titleText;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }
}
