package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ChangeTimeDialogBaseBinding extends BindingDefaults {


    /**
     * Both buttons are text views, not buttons, so any cast in callers must use AppCompatTextView.
     */
    public final AppCompatTextView nextTimeButton;
    public final AppCompatTextView rightNowButton;

    public ChangeTimeDialogBaseBinding(Object bindingComponent, View view, AppCompatTextView nextTimeButton, AppCompatTextView rightNowButton) {
        super(bindingComponent, view, 0);
        this.nextTimeButton = nextTimeButton;
        this.rightNowButton = rightNowButton;
    }
}
