/*
 * Wraps an inflated layout whose root ConstraintLayout contains one text view found by id. The
 * public constructor runs mapBindings into a two-slot array. The private one passes slot 0 to the
 * base, links the root view to this binding and sets one dirty bit before requesting a rebind.
 * executeBindings clears that bit and hasPendingBindings reports it, both under the object's
 * monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class DeleteOptionBinding extends DeleteOptionBindingBase {

  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    // Slot 0 is the root layout, so the only id entry starts at index 1 and the array needs two
    // slots.
    localSparseIntArray.put(R.id.delete_option, 1);
  }

  public long dirtyFlags;

  public DeleteOptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    // Delegating to the private constructor lets mapBindings run before the base constructor,
    // which needs slot 0 as an argument.
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, viewIndexMap));
  }

  private DeleteOptionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] arrayOfObject) {
    super(dataBindingComponent, root, (ConstraintLayout)arrayOfObject[0]);
    AppCompatTextView deleteOption = (AppCompatTextView)arrayOfObject[1];
    dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[0];
    layout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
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
