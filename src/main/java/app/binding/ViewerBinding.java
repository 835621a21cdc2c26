/*
 * Binds the document viewer screen: action bar, drawing toolbar, pager, navigation and view-type
 * controls. The public constructor maps 49 slots by id. The private one casts 39 of them into the
 * base's final fields in its parameter order, casts the rest into locals, tags the root with this
 * binding and sets one dirty bit before requesting a rebind. No value is bound, and
 * executeBindings only clears the flag that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrovel.eduzoneviewer.R;

public final class ViewerBinding extends ViewerBindingBase {
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, and
   * the keys here run from 1 to 48.
   */
  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.pdf_action_bar, 1);
    localSparseIntArray.put(R.id.actionBarBack, 2);
    localSparseIntArray.put(R.id.actionBarTitle, 3);
    localSparseIntArray.put(R.id.title_button_area, 4);
    localSparseIntArray.put(R.id.ic_print_btn, 5);
    localSparseIntArray.put(R.id.ic_analyze_btn_area, 6);
    localSparseIntArray.put(R.id.ic_analyze_btn, 7);
    localSparseIntArray.put(R.id.tool_bar_bg, 8);
    localSparseIntArray.put(R.id.tool_bar_center, 9);
    localSparseIntArray.put(R.id.undo, 10);
    localSparseIntArray.put(R.id.redo, 11);
    localSparseIntArray.put(R.id.tool_bar_divider, 12);
    localSparseIntArray.put(R.id.mode_hand, 13);
    localSparseIntArray.put(R.id.mode_pencil, 14);
    localSparseIntArray.put(R.id.tool_bar_divider1, 15);
    localSparseIntArray.put(R.id.tool_bar_scroll_view, 16);
    localSparseIntArray.put(R.id.type_area, 17);
    localSparseIntArray.put(R.id.pen_only, 18);
    localSparseIntArray.put(R.id.pen_group, 19);
    localSparseIntArray.put(R.id.pen, 20);
    localSparseIntArray.put(R.id.marker, 21);
    localSparseIntArray.put(R.id.eraser, 22);
    localSparseIntArray.put(R.id.tool_bar_divider2, 23);
    localSparseIntArray.put(R.id.size_area, 24);
    localSparseIntArray.put(R.id.pen_size, 25);
    localSparseIntArray.put(R.id.erase_size, 26);
    localSparseIntArray.put(R.id.tool_bar_divider3, 27);
    localSparseIntArray.put(R.id.erase_all, 28);
    localSparseIntArray.put(R.id.color_picker, 29);
    localSparseIntArray.put(R.id.color_picker_list, 30);
    localSparseIntArray.put(R.id.toolbar_touch_blocker, 31);
    localSparseIntArray.put(R.id.commonViewpager, 32);
    localSparseIntArray.put(R.id.question_number, 33);
    localSparseIntArray.put(R.id.passage_btn, 34);
    localSparseIntArray.put(R.id.thumb_navi_area, 35);
    localSparseIntArray.put(R.id.navi_prev, 36);
    localSparseIntArray.put(R.id.expanded_menu, 37);
    localSparseIntArray.put(R.id.navi_next, 38);
    localSparseIntArray.put(R.id.thumb_navi_touch_blocker, 39);
    localSparseIntArray.put(R.id.view_type_area, 40);
    localSparseIntArray.put(R.id.toggle_area, 41);
    localSparseIntArray.put(R.id.viewer_question_btn, 42);
    localSparseIntArray.put(R.id.viewer_page_btn, 43);
    localSparseIntArray.put(R.id.show_me_answer, 44);
    localSparseIntArray.put(R.id.thumbnail_dialog_close, 45);
    localSparseIntArray.put(R.id.question_recycler_view, 46);
    localSparseIntArray.put(R.id.pdf_recycler_view, 47);
    // The highest index, 48, means the array needs 49 slots, which is the count passed below. A
    // new view needs the next index and a larger count.
    localSparseIntArray.put(R.id.view_type_touch_blocker, 48);
  }

  public long dirtyFlags;

  public ViewerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    // Delegation lets mapBindings run before the base constructor, which takes 39 views as
    // arguments.
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 49, null, viewIndexMap));
  }

  private ViewerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] arrayOfObject) {
    // Arguments are positional and many share a type. For example, mode_pencil maps to 14, which
    // is passed as modePencil, and the two toggle slots go in as 43 then 42 to match
    // viewerPageButton before viewerQuestionButton. Moving an argument still compiles but stores
    // the wrong view.
    super(dataBindingComponent, root, (AppCompatImageButton)arrayOfObject[2], (AppCompatTextView)arrayOfObject[3], (AppCompatImageButton)arrayOfObject[29], (RecyclerView)arrayOfObject[30], (ViewPager2)arrayOfObject[32], (AppCompatImageButton)arrayOfObject[28], (AppCompatImageButton)arrayOfObject[26], (AppCompatImageButton)arrayOfObject[22], (ImageButton)arrayOfObject[37], (AppCompatTextView)arrayOfObject[7], (AppCompatImageButton)arrayOfObject[5], (AppCompatImageButton)arrayOfObject[21], (AppCompatImageButton)arrayOfObject[13], (AppCompatImageButton)arrayOfObject[14], (ImageButton)arrayOfObject[38], (ImageButton)arrayOfObject[36], (AppCompatTextView)arrayOfObject[34], (RecyclerView)arrayOfObject[47], (AppCompatImageButton)arrayOfObject[20], (ConstraintLayout)arrayOfObject[19], (AppCompatImageButton)arrayOfObject[18], (AppCompatImageButton)arrayOfObject[25], (AppCompatTextView)arrayOfObject[33], (RecyclerView)arrayOfObject[46], (AppCompatImageButton)arrayOfObject[11], (ConstraintLayout)arrayOfObject[0], (AppCompatTextView)arrayOfObject[44], (ConstraintLayout)arrayOfObject[35], (View)arrayOfObject[39], (AppCompatImageButton)arrayOfObject[45], (ConstraintLayout)arrayOfObject[8], (ConstraintLayout)arrayOfObject[9], (HorizontalScrollView)arrayOfObject[16], (View)arrayOfObject[31], (AppCompatImageButton)arrayOfObject[10], (ConstraintLayout)arrayOfObject[40], (View)arrayOfObject[48], (AppCompatToggleButton)arrayOfObject[43], (AppCompatToggleButton)arrayOfObject[42]);
    // Together with the 39 slots above, these locals and slot 1 read each of the 49 slots once. A
    // view of another type under a mapped id throws ClassCastException.
    RelativeLayout analyzeButtonArea = (RelativeLayout)arrayOfObject[6];
    ConstraintLayout sizeAreaLayout = (ConstraintLayout)arrayOfObject[24];
    ConstraintLayout titleButtonArea = (ConstraintLayout)arrayOfObject[4];
    ConstraintLayout toggleArea = (ConstraintLayout)arrayOfObject[41];
    View toolBarDivider = (View)arrayOfObject[12];
    View toolBarDivider1 = (View)arrayOfObject[15];
    View toolBarDivider2 = (View)arrayOfObject[23];
    View toolBarDivider3 = (View)arrayOfObject[27];
    ConstraintLayout typeArea = (ConstraintLayout)arrayOfObject[17];
    dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[1];
    // actionBar was given slot 0, the root layout, so this clears the root's plain tag.
    actionBar.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be looked up from the view.
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // The nonzero flag makes hasPendingBindings return true until executeBindings sets it back
      // to 0.
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag under the same monitor that hasPendingBindings uses, so a reader sees
      // either the old flag or 0.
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
