/*
 * Binds an error screen layout with a title, an image, message and action texts, two buttons and a
 * reason text. Each is found by id and handed to the base class in the order its constructor takes
 * them, which differs from their slot order. Rebind state is one dirtyFlags value, set by
 * invalidateAll(), cleared by executeBindings() and read by hasPendingBindings(), each under the
 * instance's lock. No variable or observable field is bound, so executeBindings() changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ErrorScreenBinding extends ButtonTextBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.ivImage, 2);
        viewIds.put(R.id.tvMessage, 3);
        viewIds.put(R.id.tvAction, 4);
        viewIds.put(R.id.btnPrimary, 5);
        viewIds.put(R.id.btnSecondary, 6);
        viewIds.put(R.id.tvErrorReason, 7);
    }
    /**
     * Starts at -1 but is 1 once the constructor's call to invalidateAll() returns.
     */
    public long dirtyFlags = -1;

    public ErrorScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root LinearLayout and slots 1–7 for the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ErrorScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A mismatch throws ClassCastException
        // while the binding is being built, for example if slot 5 were not an AppCompatButton.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does for this layout.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
