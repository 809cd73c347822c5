/*
 * Binds a dialog layout of an icon, a message, an upgrade button and a "later" text inside a
 * RelativeLayout root. mapBindings returns five slots (the root plus four ids), and the
 * constructor passes the four views up and clears the root's tag. The root is then tagged with
 * this binding before invalidateAll schedules the first pass. Since no variables exist,
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

/**
 * Binding for the premium prompt dialog. Its four views go to TitleButtonBinding's constructor.
 */
public class PremiumDialogBinding extends TitleButtonBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_msv_premium, 1);
        sViewsWithIds.put(R.id.premium_msg, 2);
        sViewsWithIds.put(R.id.upgrade_btn, 3);
        sViewsWithIds.put(R.id.text_later, 4);
    }

    public long dirtyFlags = -1L;

    public PremiumDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PremiumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are not in slot order: text_later (slot 4) precedes upgrade_btn (slot 3),
        // which is the only view cast to AppCompatButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings, or the initial -1
            // was never cleared.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as handled without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
