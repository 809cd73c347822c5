/*
 * Binds a note-editing form whose root is a ScrollView with fifteen children found by id. These
 * include header text, close image, image, action-button layouts, the note EditText, a state
 * toggle, a submit layout and a progress bar. The views go to FormLayoutBinding in its parameter
 * order. No variables or observed fields exist, so a rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoteEditBinding2 extends FormLayoutBinding {
    /**
     * Ids take slots 1 through 15; slot 0 is the ScrollView root, giving the 16 entries requested
     * from mapBindings. Adding an id means adding a slot and raising that count.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public NoteEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private NoteEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: edtxtNote is slot 9 and passed first as the EditText, and
        // imamge is slot 4 and passed second. progressBar1 from slot 15 is the eighth argument and
        // the only ProgressBar.
        super(bindingComponent, root, 0, (EditText) bindings[9], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[14], (ProgressBar) bindings[15], (ToggleButton) bindings[11], (LinearLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[13]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the rebind that later calls executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.rentalio.msvgolive.R.id.txtVwHeader, 1);
        viewIdMap.put(com.rentalio.msvgolive.R.id.imgVwClose, 2);
        viewIdMap.put(com.rentalio.msvgolive.R.id.linImage, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.imamge, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.linLayActionButton, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwRetake, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwContinue, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.linLayContinue, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.edtxtNote, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwPrivateNoteEdit, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.toggleNoteState, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwPublicNoteEdit, 12);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwSubmit, 13);
        viewIdMap.put(com.rentalio.msvgolive.R.id.linlayProgress, 14);
        viewIdMap.put(com.rentalio.msvgolive.R.id.progressBar1, 15);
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
