/*
 * Binds a password dialog layout: guidelines, a content area, a title, an EditText and two
 * buttons, all found by id. The constructor maps them into an eight-slot array, casts each one to
 * check its type, tags the root and marks one dirty bit before asking for a rebind. No view is
 * kept in a field and no value is bound, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrovel.eduzoneviewer.R;

public final class PasswordDialogBinding extends PasswordDialogBindingBase {

  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.gl_start, 1);
    localSparseIntArray.put(R.id.gl_end, 2);
    localSparseIntArray.put(R.id.content_area, 3);
    localSparseIntArray.put(R.id.title, 4);
    localSparseIntArray.put(R.id.password, 5);
    localSparseIntArray.put(R.id.cancel_btn, 6);
    // Indexes run from 1 to 7, with slot 0 for the root, hence the array length of 8 passed to
    // mapBindings.
    localSparseIntArray.put(R.id.confirm_btn, 7);
  }

  public long dirtyFlags;

  public PasswordDialogBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    super(dataBindingComponent, root);
    Object[] arrayOfObject = mapBindings(dataBindingComponent, root, 8, null, viewIndexMap);
    AppCompatButton cancelButton = (AppCompatButton)arrayOfObject[6];
    AppCompatButton confirmButton = (AppCompatButton)arrayOfObject[7];
    ConstraintLayout contentArea = (ConstraintLayout)arrayOfObject[3];
    Guideline guidelineEnd = (Guideline)arrayOfObject[2];
    Guideline guidelineStart = (Guideline)arrayOfObject[1];
    EditText passwordText = (EditText)arrayOfObject[5];
    AppCompatTextView titleText = (AppCompatTextView)arrayOfObject[4];
    dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[0];
    // Clears the root layout's plain tag after mapBindings has run.
    layout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // Setting a nonzero flag before requestRebind makes hasPendingBindings return true until
      // executeBindings resets it to 0.
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }

      return bool;
    }
  }
}
