/*
 * Abstract holder for two final text views that a subclass maps from its layout and passes in. The
 * root view and a fixed 0 go on to the BindingDefaults constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ChangeTimeDialogBaseBinding extends BindingDefaults {


    public final AppCompatTextView changeNextTime;
    public final AppCompatTextView changeRightNow;

    public ChangeTimeDialogBaseBinding(Object bindingComponent, View view, AppCompatTextView changeNextTime, AppCompatTextView changeRightNow) {
        super(bindingComponent, view, 0);
        this.changeNextTime = changeNextTime;
        this.changeRightNow = changeRightNow;
    }
}
