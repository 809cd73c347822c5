/*
 * Binds a notes screen whose ConstraintLayout root holds nine views found by id, among them a
 * privacy toggle, three text views and a RecyclerView. mapBindings returns ten slots. The
 * constructor casts slots 1 to 9, passes them to RecyclerPanelBinding, clears the root tag and
 * registers the binding on the root. No variables or observed fields exist, so the lifecycle
 * methods reduce to a single dirty flag guarded by the instance lock.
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

public class NotesBinding extends RecyclerPanelBinding {

    /**
     * Maps each view id to its slot. The root is not listed because mapBindings places the tagged
     * root at slot 0 itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintHeader, 1);
        sViewsWithIds.put(R.id.txtVwStaticText, 2);
        sViewsWithIds.put(R.id.linlayprivacy, 3);
        sViewsWithIds.put(R.id.txtVwPrivateNotes, 4);
        sViewsWithIds.put(R.id.toggleSelectPrivacy, 5);
        sViewsWithIds.put(R.id.txtVwPublicNotes, 6);
        sViewsWithIds.put(R.id.notes_recycler, 7);
        sViewsWithIds.put(R.id.fabFav, 8);
        sViewsWithIds.put(R.id.fabGoBack, 9);
    }
    public long mDirtyFlags = -1L;

    public NotesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fabFav and fabGoBack, at slots 8 and 9, are passed as plain View, so any view class
        // there passes the cast. Every other slot must hold an instance of its listed class, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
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
        // Nothing is evaluated, so executing the bindings only marks the state clean until
        // invalidateAll runs again.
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
