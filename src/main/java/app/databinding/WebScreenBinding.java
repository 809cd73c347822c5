/*
 * Binds a screen with a header card, a back icon, a screen icon and name, a divider, a WebView, a
 * progress bar and two message texts under a RelativeLayout root. viewIdMap assigns the eleven ids
 * slots 1 to 11, and mapBindings returns 12 slots with the root in slot 0. The private constructor
 * hands slots 1 to 11 to WebCardBinding in that class's parameter order, clears the root's plain
 * tag, registers this binding on the root and calls invalidateAll. dirtyFlags is the only state,
 * read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class WebScreenBinding extends WebCardBinding {

    /**
     * Eleven ids map to slots 1 to 11; the size of 12 passed to mapBindings includes slot 0 for
     * the root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * -1 reads as pending until invalidateAll sets it to 1.
     */
    public   long dirtyFlags = -1;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardViewHeader, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.icon_back, 3);
        viewIdMap.put(R.id.centeredView, 4);
        viewIdMap.put(R.id.screen_icon, 5);
        viewIdMap.put(R.id.screen_name, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.web, 8);
        viewIdMap.put(R.id.progress_bar, 9);
        viewIdMap.put(R.id.txtVwInternetMesg, 10);
        viewIdMap.put(R.id.txtVwInternetMesgOn, 11);
    }


    /**
     * No includes are declared and localFieldCount is 0.
     */
    public WebScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap)
        );
    }

    private WebScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // The order follows WebCardBinding: header card (1), centered view (4), divider (7),
        // header (2), back icon (3), progress (9), screen icon (5), name (6), the two message
        // texts (10, 11) and the WebView (8).
        super(bindingComponent, root, localFieldCount
                , (CardView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (View) bindings[7]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (WebView) bindings[8]

        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores the binding under a keyed tag, which is separate from the plain tag cleared on
        // the line above.
        root.setTag( R.id.dataBinding, this);
        // Leaves dirtyFlags nonzero, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to apply, so a pass only clears the flag.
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
        // Called after the lock is released; it schedules the pass that reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id counts as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }
}
