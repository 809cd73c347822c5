/*
 * Binds a card layout holding a GIF view, two text views and a retry button. The static viewIdMap
 * gives four view ids the slots 1 to 4, and mapBindings fills a 5-slot array from the root, with
 * slot 0 for the root CardView. The private constructor hands the slots to ItemBaseBinding in that
 * class's parameter order, clears the card's plain tag, registers this binding on the root under
 * R.id.dataBinding and then calls invalidateAll. dirtyFlags is the only state and is guarded by
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

import pl.droidsonroids.gif.GifImageView;

public class NoInternetBinding4 extends ItemBaseBinding {

    /**
     * Four ids map to slots 1 to 4; the array size of 5 adds slot 0 for the root card.
     */
    public   static final SparseIntArray viewIdMap;

    /**
     * -1 reads as pending until the constructor's invalidateAll sets it to 1.
     */
    public   long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.noInternetGif, 1);
        viewIdMap.put(R.id.main_title, 2);
        viewIdMap.put(R.id.third_text, 3);
        viewIdMap.put(R.id.retry_button, 4);
    }


    /**
     * localFieldCount is 0 because no observable fields are bound.
     */
    public NoInternetBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap)
        );
    }

    /**
     * The parent order is title (slot 2), GIF (1), button (4) and then text (3), so slot numbers
     * here are not sequential.
     */
    private NoInternetBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        super(bindingComponent, root, localFieldCount
                , (AppCompatTextView) bindings[2]
                , (GifImageView) bindings[1]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[3]

        );

        ((CardView) bindings[0]).setTag(null);
        // Keyed tag, kept separate from the plain tag cleared on the card just above.
        root.setTag( R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // No expressions to apply, so a pass only marks the binding clean.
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
        // Schedules a pass through ViewDataBinding; it is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed local fields.
        return false;
    }
}
