package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


/**
 * Base for a layout with four text views and one button. The constructor takes the button third
 * and the right view last.
 */
public abstract class FiveViewBinding extends BindingDefaults {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView rightView;
    public final AppCompatTextView leftView;
    public final AppCompatButton actionButton;

    /**
     * Arguments are stored by name, so callers must follow this parameter order and not the field
     * order.
     */
    public FiveViewBinding(Object object, View view,
                           AppCompatTextView titleView, AppCompatTextView subtitleView,
                           AppCompatButton actionButton, AppCompatTextView leftView, AppCompatTextView rightView
                            ) {
        super(object, view, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.leftView = leftView;
        this.rightView = rightView;
    }
}
