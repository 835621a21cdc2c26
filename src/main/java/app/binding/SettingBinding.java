/*
 * Binds a settings row: a root ConstraintLayout, a text view passed up to TextBaseBinding, and an
 * image found by id. The constructor fills a three-slot array, keeps the root and builds a
 * ClickHandler around this binding, then sets dirty bit 4 and requests a rebind. executeBindings
 * reads and clears the flags under the monitor. It attaches the handler to the root when bit 4 is
 * set and clears the text when bit 1 or bit 4 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrovel.eduzoneviewer.R;

import callback.ClickHandler;

public final class SettingBinding extends TextBaseBinding implements ClickHandler.ClickListener  {

  public static final SparseIntArray viewIndexMap;
  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.setting_img, 2);
  }

  public final ConstraintLayout rootLayout;
  public final ClickHandler clickHandler;
  public long dirtyFlags;

  public SettingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, viewIndexMap));
  }

  private SettingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] arrayOfObject) {
    super(dataBindingComponent, root, (AppCompatTextView)arrayOfObject[1]);
    AppCompatImageView settingImage = (AppCompatImageView)arrayOfObject[2];
    this.dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[0];
    this.rootLayout = layout;
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The handler is built before the first bind because executeBindings installs it as the root's
    // click listener.
    this.clickHandler = new ClickHandler(this);

    synchronized(this) {
      this.dirtyFlags = 4L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      flags = this.dirtyFlags;
      // Copying and then zeroing inside the lock means a flag set while the bind is running is
      // kept for the next pass.
      this.dirtyFlags = 0;
    }

    // Mask 5 covers bits 1 and 4. With the initial flags of 4, textFlags is 4 and both branches
    // run; flags of 1 clear only the text.
    long textFlags = flags & 5L;
    if ((flags & 4L) != 0L) {
      this.rootLayout.setOnClickListener(clickHandler);
    }

    if (textFlags != 0L) {
      // No value is held for the text, so it is cleared.
      TextViewBindingAdapter.setText(this.textView, null);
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

  @Override
  public final void onClick() {
  }
}
