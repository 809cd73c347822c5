/*
 * Binds a layout with a ConstraintLayout root and six ID-tagged views, feeding them into the
 * cancel/report base class. mapBindings fills a 7-slot array from VIEW_IDS, the private
 * constructor casts and passes the slots up, and invalidateAll schedules a rebind. With no
 * variables or observed fields, executeBindings only clears mDirtyFlags, so the views keep the
 * values set in the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

public class CancelReportBinding extends AbstractCancelReportBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 1 to 6 come from these IDs; slot 0 is the root, so mapBindings is given 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.txtvwmesg, 2);
        VIEW_IDS.put(R.id.linLaycancel, 3);
        VIEW_IDS.put(R.id.txtVwcancel, 4);
        VIEW_IDS.put(R.id.linLayreport, 5);
        VIEW_IDS.put(R.id.txtVwReport, 6);
    }

    public long mDirtyFlags;

    public CancelReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private CancelReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means nothing is observed. Slots are passed in the base constructor's
        // order, not slot order, so slot 3 lands in cancelLayout and slot 5 in reportLayout.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
        // Starts with every bit set; invalidateAll below replaces it with 1, the only bit this
        // binding uses.
        this.mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this object.
        root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset under the lock; no view property is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
