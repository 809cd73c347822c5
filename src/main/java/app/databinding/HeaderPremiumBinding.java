/*
 * Binds a header layout: the public constructor finds its views by id once through
 * ViewDataBinding.mapBindings and hands them to SubscriptionBaseBinding. The binding declares no
 * variables, so executeBindings() writes nothing to the views. dirtyFlags only records whether a
 * rebind is pending; invalidateAll() sets it and executeBindings() clears it, and every access
 * happens under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class HeaderPremiumBinding extends SubscriptionBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The static block fills
     * it when the class initializes, which is before any constructor can read it.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    public HeaderPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 holds the outer ConstraintLayout, and slots 1 to 6 hold the views
        // listed in VIEW_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDEX));
    }

    // Receives the views found once in the layout, indexed as in VIEW_INDEX
    private HeaderPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[5],
                (RelativeLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Attaches this binding to the root so the library can look it up from the view later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the long read whole when it races with invalidateAll() or executeBindings().
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        VIEW_INDEX.put(R.id.header, 1);
        VIEW_INDEX.put(R.id.imgBack, 2);
        VIEW_INDEX.put(R.id.statictext, 3);
        VIEW_INDEX.put(R.id.statictext2, 4);
        VIEW_INDEX.put(R.id.getPremium, 5);
        VIEW_INDEX.put(R.id.txtVwPreviousQues, 6);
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
