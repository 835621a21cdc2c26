/*
 * Binds a question card: three tags split by two bars, a content name, and a button area holding
 * four buttons, all found by id. The constructor fills a twelve-slot array through mapBindings,
 * checks each view's type by casting, tags the root and sets dirty bit 2 before requesting a
 * rebind. No view or value is stored. executeBindings only clears the flags that
 * hasPendingBindings tests for nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class QuestionCardBinding extends ContentBindingBase {

  public static final SparseIntArray viewIndexMap;

  static {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIndexMap = localSparseIntArray;
    localSparseIntArray.put(R.id.first_tag, 1);
    localSparseIntArray.put(R.id.first_bar, 2);
    localSparseIntArray.put(R.id.second_tag, 3);
    localSparseIntArray.put(R.id.second_bar, 4);
    localSparseIntArray.put(R.id.third_tag, 5);
    localSparseIntArray.put(R.id.content_name, 6);
    localSparseIntArray.put(R.id.button_area, 7);
    localSparseIntArray.put(R.id.similar_btn, 8);
    localSparseIntArray.put(R.id.analysis_btn, 9);
    localSparseIntArray.put(R.id.answer_btn, 10);
    // The highest index, 11, plus the root in slot 0 gives the 12 passed to mapBindings. Adding a
    // view means adding a new index and raising that count.
    localSparseIntArray.put(R.id.view_document_btn, 11);
  }

  public long dirtyFlags;

  public QuestionCardBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
    super(dataBindingComponent, root);
    Object[] arrayOfObject = mapBindings(dataBindingComponent, root, 12, null, viewIndexMap);
    AppCompatTextView analysisButton = (AppCompatTextView)arrayOfObject[9];
    AppCompatTextView answerButton = (AppCompatTextView)arrayOfObject[10];
    ConstraintLayout buttonArea = (ConstraintLayout)arrayOfObject[7];
    AppCompatTextView contentName = (AppCompatTextView)arrayOfObject[6];
    // The bars are cast only to View, so any view type is accepted there, while the text slots
    // must be AppCompatTextView.
    View firstBar = (View)arrayOfObject[2];
    AppCompatTextView firstTag = (AppCompatTextView)arrayOfObject[1];
    View secondBar = (View)arrayOfObject[4];
    AppCompatTextView secondTag = (AppCompatTextView)arrayOfObject[3];
    AppCompatTextView similarButton = (AppCompatTextView)arrayOfObject[8];
    AppCompatTextView thirdTag = (AppCompatTextView)arrayOfObject[5];
    AppCompatTextView viewDocumentButton = (AppCompatTextView)arrayOfObject[11];
    this.dirtyFlags = -1L;

    ConstraintLayout layout = (ConstraintLayout)arrayOfObject[0];
    layout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    synchronized(this) {
      // This binding's initial bit is 2 rather than 1. hasPendingBindings tests only for nonzero,
      // so either value reads as pending.
      this.dirtyFlags = 2L;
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
