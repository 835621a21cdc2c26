/*
 * Binds the login screen. The public constructor builds a 21-slot array from LOGIN_IDS. The
 * private one passes ten of its views to LoginScreenBinding, casts the other ten non-root views
 * only to check their types, clears the root tag, stores this binding on the view and sets one
 * pending change before requestRebind. hasPendingBindings then reports true until invalidateAll
 * sets dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.customviews.PasswordEditText;
import com.ralrovel.eduzoneviewer.ui.customviews.RemovableEditText;

import androidx.databinding.DataBindingComponent;

public final class LoginBinding extends LoginScreenBinding {
    public static final SparseIntArray LOGIN_IDS = new SparseIntArray();
    public long dirtyFlags;

    public LoginBinding(DataBindingComponent component, View view) {
        // Twenty ids take slots 1 to 20 and the root takes slot 0, giving 21.
        this(component, view, mapBindings(component, view, 21, null, LoginBinding.LOGIN_IDS));
    }

    private LoginBinding(DataBindingComponent component, View view, Object[] objArray) {
        // Argument order follows LoginScreenBinding's constructor, not slot order: slots 6, 8, 10,
        // 5, 11, 3, 4, 16, 0 and 14. The id field comes from slot 3 as a RemovableEditText, the
        // password field from slot 4 as a PasswordEditText, and the root at slot 0 is passed
        // ninth.
        super(component, view,
                (AppCompatButton) objArray[6], (AppCompatTextView) objArray[8], (AppCompatTextView) objArray[10],
                (AppCompatTextView) objArray[5], (AppCompatButton) objArray[11],
                (RemovableEditText) objArray[3], (PasswordEditText) objArray[4], (AppCompatTextView) objArray[16],
                (ConstraintLayout) objArray[0], (AppCompatTextView) objArray[14]);
        // Views without a field are only cast, which checks their types
        AppCompatTextView companyInfo = (AppCompatTextView) objArray[20];
        AppCompatTextView divider = (AppCompatTextView) objArray[15];
        ConstraintLayout findArea = (ConstraintLayout) objArray[7];
        ConstraintLayout infoArea = (ConstraintLayout) objArray[12];
        ConstraintLayout loginArea = (ConstraintLayout) objArray[1];
        AppCompatTextView roundBar = (AppCompatTextView) objArray[9];
        ConstraintLayout termsArea = (ConstraintLayout) objArray[13];
        AppCompatImageView cloudBadge = (AppCompatImageView) objArray[19];
        AppCompatImageView dotComBadge = (AppCompatImageView) objArray[17];
        AppCompatImageView logoImage = (AppCompatImageView) objArray[2];
        AppCompatImageView studyBadge = (AppCompatImageView) objArray[18];
        // -1L has all 64 bits set; the locked store below replaces it with 1.
        this.dirtyFlags = -1L;
        // rootLayout is the slot 0 view passed to super, so this clears the root's tag.
        rootLayout.setTag((Object) null);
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
        // Slots run in layout order. Changing an index here means changing the matching cast, and
        // adding an id means raising the array size of 21.
        LOGIN_IDS.put(R.id.login_area, 1);
        LOGIN_IDS.put(R.id.zocbo_img, 2);
        LOGIN_IDS.put(R.id.login_id, 3);
        LOGIN_IDS.put(R.id.login_pw, 4);
        LOGIN_IDS.put(R.id.invalid_message, 5);
        LOGIN_IDS.put(R.id.enter_login, 6);
        LOGIN_IDS.put(R.id.find_area, 7);
        LOGIN_IDS.put(R.id.find_id, 8);
        LOGIN_IDS.put(R.id.roundBar, 9);
        LOGIN_IDS.put(R.id.find_password, 10);
        LOGIN_IDS.put(R.id.join_membership, 11);
        LOGIN_IDS.put(R.id.info_area, 12);
        LOGIN_IDS.put(R.id.terms_area, 13);
        LOGIN_IDS.put(R.id.terms_of_use, 14);
        LOGIN_IDS.put(R.id.divider, 15);
        LOGIN_IDS.put(R.id.privacy_policy, 16);
        LOGIN_IDS.put(R.id.zocbo_dot_com_bi, 17);
        LOGIN_IDS.put(R.id.zocbo_study_bi, 18);
        LOGIN_IDS.put(R.id.zocbo_cloud_bi, 19);
        LOGIN_IDS.put(R.id.company_info, 20);
    }
}
