/*
 * Base that holds a title, a message and a confirm button as final fields, each set once from the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TitleButtonBindingBase extends BindingDefaults {

  public final AppCompatButton confirmButton;
  public final AppCompatTextView messageText;
  public final AppCompatTextView alertTitle;

  /**
   * alertTitle and messageText share a type, so swapping them in a caller still compiles but
   * stores the wrong views.
   */
  public TitleButtonBindingBase(Object dataBindingComponent, View root, AppCompatTextView alertTitle, AppCompatButton confirmButton, AppCompatTextView messageText) {
    super(dataBindingComponent, root, 0);
    this.alertTitle = alertTitle;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }
}
