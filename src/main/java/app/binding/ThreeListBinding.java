/*
 * Abstract base holding a root layout, a title text view and three RecyclerViews, all supplied by
 * a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public abstract class ThreeListBinding extends BindingDefaults {
    public final ConstraintLayout rootLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final AppCompatTextView titleView;

    /**
     * The title comes before the lists in the arguments though it is declared last; firstList,
     * secondList and thirdList are stored in argument order.
     */
    public ThreeListBinding(Object object, View view, ConstraintLayout rootLayout, AppCompatTextView titleView, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList) {
        super(object, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
