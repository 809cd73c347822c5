/*
 * Concrete binding for a scrollable note editor with a close button, an image card, an edit field,
 * a private/public toggle, a progress row and delete and save actions. A static table gives 14
 * view ids the slots 1 to 14, and mapBindings fills a 15-slot array with the ScrollView root in
 * slot 0. The private constructor casts the slots and hands them to FormBindingBase2. dirtyFlags
 * is the only state the binding methods share.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoteEditBinding extends FormBindingBase2 {

    /**
     * The constructor reads these slots by number, so renumbering an entry here means changing the
     * matching cast below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.imgVwClose, 1);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.card_iamge, 2);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.imgVwNote, 3);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.edTxtNoteUpdate, 4);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.linlayAction, 5);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.txtVwPrivateNoteEdit, 6);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.toggleNoteState, 7);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.txtVwPublicNoteEdit, 8);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.linlayProgress, 9);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.progressBar1, 10);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.linlayActionEdit, 11);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.linLayDeleteNote, 12);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.linLaySave, 13);
        viewIdToIndex.put(com.rentalio.msvgolive.R.id.txtVwSaveNote, 14);
    }

    /**
     * All bits set, so hasPendingBindings() reports changes until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public NoteEditBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the 14 mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
    }

    private NoteEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base class's parameter order: card_iamge (2) first, then
        // edTxtNoteUpdate (4), imgVwClose (1) and imgVwNote (3). A slot holding a view of another
        // type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (EditText) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[9],
                (ProgressBar) bindings[10],
                (ToggleButton) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[14]);

        ((ScrollView) bindings[0]).setTag(null);
        // The root view keeps a reference to this binding under the dataBinding id.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Runs last so every base field is set by the time requestRebind() is reached.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Same lock as hasPendingBindings() and invalidateAll().
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind() runs outside the lock.
        requestRebind();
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
