package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-held bindings: these layouts bind no variables, so nothing is ever pending.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(View root) {
        super(null, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
