/*
 * Binds a dialog layout with a RelativeLayout root and seven views found by id. sViewsWithIds
 * gives each id a slot in the array that mapBindings fills, with slot 0 holding the root. The
 * private constructor casts slots 1 to 7 and hands them to ActionButtonsLayoutBinding in that
 * class's parameter order. There are no expressions to apply, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;

public class DialogExitBinding extends ActionButtonsLayoutBinding {

    /**
     * Each slot number must stay below the 8 passed to mapBindings, because slot 0 is taken by the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.icon_close, 2);
        sViewsWithIds.put(R.id.image_text_container, 3);
        sViewsWithIds.put(R.id.exit_image, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.exit_button, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }
    public long mDirtyFlags = -1L;

    public DialogExitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, continue_button from
        // slot 7 comes first and dialog_title from slot 1 third. A slot holding a view of another
        // class fails its cast with ClassCastException.
        super(bindingComponent, root, 0, (MaterialButton) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's own tag was cleared just above. The binding is then stored on the root under
        // R.id.dataBinding so it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
