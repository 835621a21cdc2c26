/*
 * Binds a fourteen-slot screen layout whose root is a ConstraintLayout. The constructor maps all
 * views once and passes eight of them to MainScreenBaseBinding. It keeps five others as locals. It
 * then clears the root tag, stores this binding on root, sets dirtyFlags to 1 and requests a
 * rebind. No values are bound: executeBindings zeroes the flags, and hasPendingBindings tests
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralrovel.eduzoneviewer.R;

public final class MainScreenBinding extends MainScreenBaseBinding {

    /**
     * Thirteen ids take slots 1 to 13 (0xd); adding slot 0 for the root gives the length 0xe used
     * below.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.main_header_area, 0x1);
        viewIndexById.put(R.id.go_back, 0x2);
        viewIndexById.put(R.id.title_logo, 0x3);
        viewIndexById.put(R.id.title_name, 0x4);
        viewIndexById.put(R.id.past_exam_title_area, 0x5);
        viewIndexById.put(R.id.past_exam_text_1, 0x6);
        viewIndexById.put(R.id.past_exam_img, 0x7);
        viewIndexById.put(R.id.past_exam_text_2, 0x8);
        viewIndexById.put(R.id.sub_ic_btn_area, 0x9);
        viewIndexById.put(R.id.close, 0xa);
        viewIndexById.put(R.id.noti_list_btn, 0xb);
        viewIndexById.put(R.id.noti_set_btn, 0xc);
        viewIndexById.put(R.id.web_view_container, 0xd);
    }

    public long dirtyFlags = -0x1L;

    public MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0xe must stay one more than the highest slot in viewIndexById, or reading views[0xd]
        // goes out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0xe, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Maps slots to superclass parameters in signature order: slot 10 is close, 2 is goBack,
        // 11 is notiListBtn, 12 is notiSetBtn, 5 is pastExamTitleArea, 3 is titleLogo, 4 is
        // titleName and 13 is webViewContainer.
        super(bindingComponent, root, (AppCompatImageView) views[0xa], (AppCompatImageView) views[0x2], (AppCompatImageView) views[0xb], (AppCompatImageView) views[0xc], (ConstraintLayout) views[0x5], (AppCompatImageView) views[0x3], (AppCompatTextView) views[0x4], (FragmentContainerView) views[0xd]);
        // Slots 1, 6, 7, 8 and 9 are cast but not passed up, so they are reached only through
        // these locals.
        final ConstraintLayout layout = (ConstraintLayout) views[0x1];
        final AppCompatImageView pastExamImg = (AppCompatImageView) views[0x7];
        final AppCompatTextView pastExamText1 = (AppCompatTextView) views[0x6];
        final AppCompatTextView pastExamText2 = (AppCompatTextView) views[0x8];
        final ConstraintLayout subIcBtnArea = (ConstraintLayout) views[0x9];
        // Slot 0 is the root ConstraintLayout, whose tag is cleared before this binding is
        // attached to root.
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0x0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Lowers the initial all-bits value to 1 under the lock shared with executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind; resetting the flags makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
