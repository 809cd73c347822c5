/*
 * Binds a layout with a ConstraintLayout root holding nine views found by id, among them a
 * RecyclerView, a ToggleButton, a LinearLayout and several TextViews. The public constructor maps
 * them into a 10-slot array through the static id table. The private constructor passes them to
 * the superclass, clears the root's tag, registers itself on the root and schedules a rebind. With
 * no variables, setVariable stores nothing and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

public class NotesPrivacyBinding extends RecyclerPanelBinding  {

    /**
     * Slots 1 to 9 follow the id order here, and slot 0 is the root, which is why 10 is passed to
     * mapBindings.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraintHeader, 1);
        viewsWithIds.put(R.id.txtVwStaticText, 2);
        viewsWithIds.put(R.id.linlayprivacy, 3);
        viewsWithIds.put(R.id.txtVwPrivateNotes, 4);
        viewsWithIds.put(R.id.toggleSelectPrivacy, 5);
        viewsWithIds.put(R.id.txtVwPublicNotes, 6);
        viewsWithIds.put(R.id.notes_recycler, 7);
        viewsWithIds.put(R.id.fabFav, 8);
        viewsWithIds.put(R.id.fabGoBack, 9);
    }

    public NotesPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }
    private NotesPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 9 are cast only to View, so the superclass receives them without a narrower
        // type; the rest are cast to concrete widget types. The arguments follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (View) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[7]
                , (ToggleButton) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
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
