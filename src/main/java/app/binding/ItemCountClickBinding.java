/*
 * Binds a clickable list row to a MyListItem and a MyListItemClickListener. The setters store the
 * value, set a dirty bit and request a rebind. executeBindings then reads and clears the bits
 * under the lock, writes the item's title resource into titleView, and installs the click handler
 * on the first pass. Clicks reach onClick through the ClickHandler built in the constructor, and
 * onClick forwards the current item to the current listener.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import adapters.MyListAdapter;
import callback.ClickHandler;
import exam.model.MyListItem;

public final class ItemCountClickBinding extends TitlePresenterBinding implements ClickHandler.ClickListener {

    // bit 0: item changed, bit 1: listener changed, bit 2: initial binding
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor with this binding as its target, and attached to rootLayout
     * during the first executeBindings.
     */
    public final ClickHandler clickHandler;

    public ItemCountClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map, the two slots are the root ConstraintLayout at 0 and the title text view
        // at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCountClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler must exist before the initial rebind, because the 0x4 pass of
        // executeBindings attaches it.
        this.clickHandler = new ClickHandler(this);
        synchronized(this) {
                // Only the initial-binding bit is set. The first executeBindings therefore
                // attaches the click handler and writes the title even if setItem was never
                // called.
                dirtyFlags = 0x4L;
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
    public final void setUiState(MyListAdapter.MyListItemClickListener UiState) {

        this.presenter = UiState;
        synchronized(this) {
            // Bit 0x2 schedules a rebind, but executeBindings updates no view from it. The
            // listener is read only when onClick runs.
            dirtyFlags |= 0x2L;
        }
        synchronized(this) {}

        requestRebind();
    }

    @Override
    public final void setItem(MyListItem Item) {

        this.uiModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        synchronized(this) {}

        requestRebind();
    }

    /**
     * Reads both fields at click time, so a listener or item set after binding is used on the next
     * click. With no listener the click does nothing, while a null item is passed through as null.
     */
    @Override
    public final void onClick() {
        MyListItem uiModel = this.uiModel;
        MyListAdapter.MyListItemClickListener presenter = this.presenter;

        if((presenter) != null) {
            ((presenter)).onItemClicked((uiModel));
        }

    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // method sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyListItem uiModel = this.uiModel;
        int uiModelTitleResId = 0;

        // 0x5 is item-changed or initial. For example, right after construction the flags are 0x4;
        // setItem makes them 0x5, so both the title and the listener are handled, while a later
        // setItem alone gives 0x1 and updates only the title.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the resource id stays 0 before it is passed to setText.
                if (uiModel != null) {
                    uiModelTitleResId = uiModel.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setText(uiModelTitleResId);
        }
    }
}
