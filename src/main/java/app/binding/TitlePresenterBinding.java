/*
 * Abstract base for a list row with a title view, a click listener in presenter and a MyListItem
 * in uiModel. Subclasses implement setUiState and setItem. getUiState and getItem return the two
 * public fields, which start null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import adapters.MyListAdapter;
import exam.model.MyListItem;

public abstract class TitlePresenterBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public MyListAdapter.MyListItemClickListener presenter;
    public final AppCompatTextView titleView;
    public MyListItem uiModel;

    public TitlePresenterBinding(Object object, View view, AppCompatTextView titleView) {
        super(object, view, 0);
        this.titleView = titleView;
    }

    public abstract void setUiState(MyListAdapter.MyListItemClickListener listener);

    public abstract void setItem(MyListItem item);

    // Getters as data binding generates them beside the setters, so Kotlin callers can use the
    // `item` and `uiState` properties.
    public MyListAdapter.MyListItemClickListener getUiState() {
        // Returns the field directly, so the result is whatever was last assigned, or null.
        return presenter;
    }

    public MyListItem getItem() {
        return uiModel;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
