/*
 * Binds a small layout with an image, a text and a button inside a RelativeLayout, and hands the
 * views to AbstractListBinding. The public constructor looks the views up once by id with
 * ViewDataBinding.mapBindings. The private one casts and forwards them, then registers the binding
 * on the root and marks it dirty. With no variables bound, executeBindings() only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PremiumUpgradeBinding extends AbstractListBinding {

    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    public PremiumUpgradeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then the three ids from VIEW_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private PremiumUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], from button_upgrade, goes first because the superclass takes the button
        // before the image and the text.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[3],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Makes this binding retrievable from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings() clears the flags.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.premium_badge, 1);
        VIEW_INDEX.put(R.id.upgrade_text, 2);
        VIEW_INDEX.put(R.id.button_upgrade, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
