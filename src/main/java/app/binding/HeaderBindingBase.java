/*
 * Holds two public final views, infoText and goHomeButton, assigned once in the constructor with
 * the text view passed first. numVariables is a static constant 0, and the component and root go
 * on to BindingDefaults.
 */
package app.binding;

import android.view.View;

public abstract class HeaderBindingBase extends BindingDefaults {
    public static final int numVariables;
    // views
    public final androidx.appcompat.widget.AppCompatImageButton goHomeButton;
    public final androidx.appcompat.widget.AppCompatTextView infoText;

    static {
        numVariables = 0;
    }

    public HeaderBindingBase(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatTextView infoText,
            androidx.appcompat.widget.AppCompatImageButton goHomeButton) {
        super(_bindingComponent, _root, 0);
        this.infoText = infoText;
        this.goHomeButton = goHomeButton;
    }

}
