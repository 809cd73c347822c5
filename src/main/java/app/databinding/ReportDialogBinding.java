/*
 * Binds a two-button report dialog layout: a ConstraintLayout root, header and message texts, and
 * cancel and report rows that each hold a text label. mapBindings fills a 7-slot array. The
 * superclass takes six views, and the root's tag is cleared before the binding is stored on it. A
 * single dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ReportDialogBinding extends TwoViewBinding {

    public long dirtyFlags = -1L;
    /**
     * IDs take indices 1 to 6 and the root takes 0, which gives the size 7 used by mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.txtvwmesg, 2);
        viewIdMap.put(R.id.linLaycancel, 3);
        viewIdMap.put(R.id.txtVwcancel, 4);
        viewIdMap.put(R.id.linLayreport, 5);
        viewIdMap.put(R.id.txtVwReport, 6);
    }

    public ReportDialogBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private ReportDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Views follow the superclass's order: header, the cancel and report rows, then the report
        // text, cancel text and message. For example, txtVwReport at index 6 comes before
        // txtVwcancel at index 4.
        super(component, view, 0, (TextView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The flag is left at 1L and a rebind is scheduled, so hasPendingBindings reports true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0L is all a rebind does, because no expressions are bound.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Each call only schedules a rebind, so several calls before the next frame run
        // executeBindings once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable ID is accepted and dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
