/*
 * Fills ViewDataBinding's abstract binding members with no-ops, for bindings that only expose
 * views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base of the copied bindings. They hold no layout variables and observe no fields, and
 * each copy writes only two of ViewDataBinding's abstract members; this class gives the others
 * their empty generated form.
 */
public abstract class BindingDefaults extends ViewDataBinding {

    protected BindingDefaults(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // A rebind only reruns the empty executeBindings, so this never changes a view.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that this binding knows no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
