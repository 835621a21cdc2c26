package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


/**
 * Base binding for a notice dialog: an action button and four text views.
 */
public abstract class DialogNoticeBindingBase extends BindingDefaults {
    public final AppCompatButton actionButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView bodyView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView footerView;

    /**
     * The order of views differs from the layout's slot order; the subclass does the mapping.
     */
    public DialogNoticeBindingBase(Object _bindingComponent, View _root, AppCompatButton actionButton, AppCompatTextView titleView, AppCompatTextView bodyView, AppCompatTextView subtitleView, AppCompatTextView footerView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
