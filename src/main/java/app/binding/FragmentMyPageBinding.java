/*
 * Binds the my-page screen, whose root is a ScrollView, to the view fields declared in
 * FragmentMyPageBindingBase. The public constructor maps the tree into twenty slots using the id
 * table. The private constructor passes thirteen cast views to the base class in its parameter
 * order and keeps the others, such as the profile icon and ticket title, only as locals. No data
 * variables exist, so executeBindings just clears the dirty flag set at construction, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrovel.eduzoneviewer.R;

public final class FragmentMyPageBinding extends FragmentMyPageBindingBase {

    /**
     * Every bit is set at declaration and the constructor narrows it to 0x1. Any nonzero value
     * makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;

    /**
     * Nineteen ids fill slots 1 to 19, and the root takes slot 0, which is why mapBindings below
     * is asked for 20 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.my_area, 1);
        viewIdMap.put(R.id.profile_area, 2);
        viewIdMap.put(R.id.empty_profile_area, 3);
        viewIdMap.put(R.id.need_login, 4);
        viewIdMap.put(R.id.need_login_divide, 5);
        viewIdMap.put(R.id.login_btn, 6);
        viewIdMap.put(R.id.join_btn, 7);
        viewIdMap.put(R.id.user_profile_area, 8);
        viewIdMap.put(R.id.ic_profile_btn, 9);
        viewIdMap.put(R.id.user_name, 10);
        viewIdMap.put(R.id.user_id, 11);
        viewIdMap.put(R.id.ticket_area, 12);
        viewIdMap.put(R.id.ticket_title, 13);
        viewIdMap.put(R.id.ticketViewPager, 14);
        viewIdMap.put(R.id.ticket_empty, 15);
        viewIdMap.put(R.id.list_area, 16);
        viewIdMap.put(R.id.my_info_list, 17);
        viewIdMap.put(R.id.app_version, 18);
        viewIdMap.put(R.id.user_logout, 19);
    }
    public FragmentMyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    private FragmentMyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow FragmentMyPageBindingBase's parameter order. For example, slot 18
        // (app_version) becomes appVersionView, slot 3 becomes emptyProfileArea, and slot 16
        // (list_area) is passed last as listArea. Changing a view's type in the layout breaks the
        // matching cast here with a ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (RecyclerView) bindings[17],
                (ConstraintLayout) bindings[12], (AppCompatTextView) bindings[15], (ViewPager2) bindings[14], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[16]);
        final AppCompatTextView appVersion = (AppCompatTextView) bindings[18];
        final ConstraintLayout emptyProfileArea = (ConstraintLayout) bindings[3];
        final AppCompatImageView icProfileBtn = (AppCompatImageView) bindings[9];
        final AppCompatTextView joinBtn = (AppCompatTextView) bindings[7];
        final ConstraintLayout listArea = (ConstraintLayout) bindings[16];
        final AppCompatTextView loginBtn = (AppCompatTextView) bindings[6];
        final ConstraintLayout myArea = (ConstraintLayout) bindings[1];
        final RecyclerView myInfoList = (RecyclerView) bindings[17];
        final AppCompatTextView needLogin = (AppCompatTextView) bindings[4];
        final View needLoginDivide = (View) bindings[5];
        final ConstraintLayout profileArea = (ConstraintLayout) bindings[2];
        final ConstraintLayout ticketArea = (ConstraintLayout) bindings[12];
        final AppCompatTextView ticketEmpty = (AppCompatTextView) bindings[15];
        final AppCompatTextView ticketTitle = (AppCompatTextView) bindings[13];
        // Slot 0 is the ScrollView at the top of the layout. Its tag is cleared once the tree has
        // been mapped.
        final ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        // Lets the binding be recovered from the root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing in this layout is data-driven, so running the bindings amounts to clearing the
        // pending flag.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
