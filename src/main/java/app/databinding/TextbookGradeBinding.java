/*
 * Binds a textbook list layout with a grade selection panel. mapBindings fills a 15-slot array
 * from 14 mapped IDs plus the root RelativeLayout. The private constructor hands all 15 views to
 * the superclass, including two RecyclerViews. One dirty flag tracks pending work: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public class TextbookGradeBinding extends ListBindingBase2 {

    public long dirtyFlags = -1L;
    /**
     * IDs take indices 1 to 14 and the root takes 0, which gives the size 15. For example,
     * home_book at 6 and classRecycler at 12 are the two slots cast to RecyclerView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(com.rentalio.msvgolive.R.id.textbook_layout, 1);
        viewIdMap.put(com.rentalio.msvgolive.R.id.linear, 2);
        viewIdMap.put(com.rentalio.msvgolive.R.id.grade_id, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.icon_expand, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.view, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.home_book, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.mcvExplore, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_explore, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.grade_selection_layout, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.tvInsideExplore, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.close, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.classRecycler, 12);
        viewIdMap.put(com.rentalio.msvgolive.R.id.mcvConfirm, 13);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_confirm, 14);
    }

    public TextbookGradeBinding(DataBindingComponent component, View view) {
        // A view missing from the tree leaves its slot null, and that null reaches the superclass
        // unchanged through the casts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private TextbookGradeBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The root comes first, then the views in the superclass's parameter order rather than
        // index order. For example, classRecycler at 12 precedes close at 11.
        super(component, view, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[12], (TextView) bindings[11],
                (TextView) bindings[3], (LinearLayout) bindings[9], (RecyclerView) bindings[6],
                (TextView) bindings[4], (LinearLayout) bindings[2], (MaterialCardView) bindings[13],
                (MaterialCardView) bindings[7], (AppCompatTextView) bindings[14], (TextView) bindings[8],
                (LinearLayout) bindings[1], (TextView) bindings[10], (View) bindings[5]);
        // Clears rootView's tag before the binding is attached to view under the dataBinding key.
        rootView.setTag(null);
        view.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flag, because no views depend on bound values.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                // The flag stays nonzero from construction until the first executeBindings.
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
        // Scheduling rather than running keeps invalidateAll cheap when it is called several times
        // before a frame.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable ID but keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
