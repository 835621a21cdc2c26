/*
 * Groups a list row's root layout, title view and subtitle view in final fields. Unlike the
 * binding classes here, it extends nothing and its constructor fills it directly.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class ListItemViews {
    public final LinearLayout rootView;
    public final AppCompatTextView titleView;
    public final TextView subtitleView;

    public ListItemViews(LinearLayout rootView, AppCompatTextView titleView,
        TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
