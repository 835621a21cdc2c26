/*
 * Base for bindings that keep one text view, supplied by a subclass at construction, and pass 0
 * upward.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ViewTitleBindingBase extends BindingDefaults {
  public final AppCompatTextView titleView;

  public ViewTitleBindingBase(Object _bindingComponent, View _root,
      AppCompatTextView titleView) {
    // The 0 is passed unchanged to BindingDefaults.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }
}
