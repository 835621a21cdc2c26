/*
 * Binds a guide layout of a title, an icon, a content area with two image-and-text rows, and a
 * confirm button, all located by id. The constructor maps them into a nine-slot array, checks each
 * slot's type by casting, tags the root and sets one dirty bit before requesting a rebind. No view
 * is copied into a field, and executeBindings only clears the flag that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class GuideBinding2 extends GuideBindingBase2 {

  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.guide_use_title, 1);
    localSparseIntArray.put(R.id.guide_use_icon, 2);
    localSparseIntArray.put(R.id.guide_use_content_area, 3);
    localSparseIntArray.put(R.id.guide_use_ellipse, 4);
    localSparseIntArray.put(R.id.guide_use_content1, 5);
    localSparseIntArray.put(R.id.guide_use_ellipse2, 6);
    localSparseIntArray.put(R.id.guide_use_content2, 7);
    // The largest index is 8, so mapBindings below needs an array of 9 slots, with slot 0 being
    // the root layout.
    localSparseIntArray.put(R.id.confirm_button, 8);
  }

  public long dirtyFlags;

  public GuideBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    super(dataBindingComponent, root);
    Object[] arrayOfObject = mapBindings(dataBindingComponent, root, 9, null, viewIndexMap);
    // These casts into locals still run, so a view of another type under a mapped id throws
    // ClassCastException here.
    AppCompatButton confirmButton = (AppCompatButton)arrayOfObject[8];
    AppCompatTextView firstContent = (AppCompatTextView)arrayOfObject[5];
    AppCompatTextView secondContent = (AppCompatTextView)arrayOfObject[7];
    ConstraintLayout contentArea = (ConstraintLayout)arrayOfObject[3];
    AppCompatImageView firstEllipse = (AppCompatImageView)arrayOfObject[4];
    AppCompatImageView secondEllipse = (AppCompatImageView)arrayOfObject[6];
    AppCompatImageView guideIcon = (AppCompatImageView)arrayOfObject[2];
    AppCompatTextView guideTitle = (AppCompatTextView)arrayOfObject[1];
    dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[0];
    layout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be found again from
    // the view.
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
