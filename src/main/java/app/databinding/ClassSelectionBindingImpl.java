/*
 * Binds a layout rooted in a NestedScrollView to the RecyclerScreenBinding base. The public
 * constructor collects the layout's views into an array, and the private one casts each slot to
 * its view type and hands the views to the base. Binding state is one dirty-flag word:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. No layout variable or observed field changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ClassSelectionBindingImpl extends RecyclerScreenBinding  {

    /**
     * Maps each view id to its slot in the bindings array, 1 through 12; slot 0 holds the root and
     * has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textGetStarted, 1);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.tvSelectYourBoard, 2);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.boardRecycler, 3);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textSelectClass, 4);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textYouCanChange, 5);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.classRecycler, 6);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textPreferredLanguage, 7);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.llLangOptions, 8);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textEnglish, 9);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.textHindi, 10);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.btnContinue, 11);
        sViewsWithIds.put(com.rentalio.msvgolive.R.id.progress, 12);
    }

    public ClassSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size, 13, is one more than the highest slot in sViewsWithIds, 12, so every
        // mapped view and the root at slot 0 has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    // The views are looked up once here so they can be passed on to the base constructor
    private ClassSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // The root's tag is cleared on the line above, and then this binding is stored under the
        // dataBinding id so it can be retrieved from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Runs last, so the first rebind is requested only after all views are wired and the
        // binding is attached to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; writing it replaces the all-ones starting value, so the
                // constructor's call turns -1 into 1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is not made while this
        // binding's monitor is held.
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
    /**
     * Field initializers run after the base constructor returns and before the rest of the
     * constructor body, so this value is all ones when invalidateAll first runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without keeping either.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that a change reported by an observed object never schedules a
        // rebind.
        return false;
    }
}
