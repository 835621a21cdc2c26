/*
 * Binds a filter panel of three titled areas, each with a RecyclerView, plus a confirm view. The
 * private constructor hands the root, the confirm view and the three lists to ThreeListBinding and
 * casts the area and title views only to check their types. It then tags and flags the binding as
 * the other layouts here do. hasPendingBindings is true from construction until invalidateAll sets
 * dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class FilterPanelBinding extends ThreeListBinding {
    public static final SparseIntArray FILTER_IDS = new SparseIntArray();
    public long dirtyFlags;

    public FilterPanelBinding(DataBindingComponent component, View view) {
        // Eleven slots: the root at 0 and the ten ids in FILTER_IDS at 1 to 10.
        this(component, view, mapBindings(component, view, 11, null, FilterPanelBinding.FILTER_IDS));
    }

    private FilterPanelBinding(DataBindingComponent component, View view, Object[] objArray) {
        // List order is not layout order. firstList is the grade list (slot 3), secondList the
        // menu list (slot 9) and thirdList the subject list (slot 6), while titleView receives
        // filter_confirm_btn from slot 10.
        super(component, view,
                (ConstraintLayout) objArray[0], (AppCompatTextView) objArray[10],
                (RecyclerView) objArray[3], (RecyclerView) objArray[9],
                (RecyclerView) objArray[6]
        );
        // Views without a field are only cast, which checks their types
        ConstraintLayout gradeArea = (ConstraintLayout) objArray[1];
        AppCompatTextView gradeTitle = (AppCompatTextView) objArray[2];
        ConstraintLayout menuArea = (ConstraintLayout) objArray[7];
        AppCompatTextView menuTitle = (AppCompatTextView) objArray[8];
        ConstraintLayout subjectArea = (ConstraintLayout) objArray[4];
        AppCompatTextView subjectTitle = (AppCompatTextView) objArray[5];

        this.dirtyFlags = -1L;
        // rootLayout is the slot 0 view, so this clears the root's tag.
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
        return;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        FILTER_IDS.put(R.id.filter_grade_area, 1);
        FILTER_IDS.put(R.id.filter_grade_title, 2);
        FILTER_IDS.put(R.id.filter_grade_chip_group, 3);
        FILTER_IDS.put(R.id.filter_subject_area, 4);
        FILTER_IDS.put(R.id.filter_subject_title, 5);
        FILTER_IDS.put(R.id.filter_subject_chip_group, 6);
        FILTER_IDS.put(R.id.filter_menu_area, 7);
        FILTER_IDS.put(R.id.filter_menu_title, 8);
        FILTER_IDS.put(R.id.filter_menu_chip_group, 9);
        FILTER_IDS.put(R.id.filter_confirm_btn, 10);
    }
}
