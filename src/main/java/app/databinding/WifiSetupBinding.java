/*
 * Binds a setup layout: a ConstraintLayout root with a header, a back image, step texts, a toggle,
 * a name row with a lock image, a confirm control and a ListView, all handed to
 * AbstractContentBinding. The public constructor collects eighteen mapped views plus the root into
 * a 19-slot array. The private constructor casts each slot, clears the root's plain tag and tags
 * the root with this binding. The dirty-flag methods only record whether a rebind is pending,
 * because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WifiSetupBinding extends AbstractContentBinding  {

    /**
     * Eighteen ids in slots 1 to 18; the step ids take slots 5, 6, 10 and 15, with other views
     * between them.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.header, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.by, 2);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.image_back, 3);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text, 4);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.step1, 5);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.step2, 6);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.layoutwifi, 7);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.txtview, 8);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.toggleNoteState, 9);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.step3, 10);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.layoutwifiName, 11);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.wifiName, 12);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.etxtview, 13);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.lockImage, 14);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.step5, 15);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.happyLearningText, 16);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.confirmButton, 17);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.listview_1, 18);
    }

    public WifiSetupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }

    private WifiSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in out of order to fit the base constructor; for example, slot 2 comes first
        // and slot 1 fifth. Many are TextViews, so a wrong slot number compiles but binds the
        // wrong view, while a view of the wrong type at an id throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[17], (TextView) bindings[13],
                (TextView) bindings[16], (TextView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[11], (ListView) bindings[18], (ImageView) bindings[14],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[15],
                (TextView) bindings[4], (ToggleButton) bindings[9], (TextView) bindings[8], (ImageView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then asks for a rebind outside it so the monitor is not
     * held while the rebind is scheduled.
     */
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
    /**
     * Only resets the flag, so no view changes when the scheduled rebind runs.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
