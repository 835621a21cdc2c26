/*
 * Binds a splash layout whose root holds one image found by id. The constructor maps a two-slot
 * array, casts the image to check its type, clears the root's tag, links the root to this binding
 * and sets one dirty bit before requesting a rebind. executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class SplashBinding extends SingleTextBindingBase {

  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.splash_img, 1);
  }

  public long dirtyFlags;

  public SplashBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    super(dataBindingComponent, root);
    // The base here takes no view, so super runs first and mapping follows, unlike the bindings
    // that delegate to a private constructor.
    Object[] arrayOfObject = mapBindings(dataBindingComponent, root, 2, null, viewIndexMap);
    AppCompatImageView splashImage = (AppCompatImageView)arrayOfObject[1];
    this.dirtyFlags = -1L;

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
