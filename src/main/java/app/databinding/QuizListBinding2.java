/*
 * Binds a quiz list layout with a header of logo and close images above a tab strip and view
 * pager. mapBindings fills an 8-slot array. The superclass receives seven views, and the root
 * RelativeLayout at index 0 is used only to clear its tag. invalidateAll and executeBindings set
 * and clear one dirty flag, and nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentalio.msvgolive.R;

public class QuizListBinding2 extends AbstractTabBinding {

    public long dirtyFlags = -1L;
    /**
     * IDs use indices 1 to 7 and the root takes 0, which gives the size 8 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static{
        viewIdMap.put(R.id.logo_container, 1);
        viewIdMap.put(R.id.close_btn, 2);
        viewIdMap.put(R.id.logo_liga, 3);
        viewIdMap.put(R.id.leader_image, 4);
        viewIdMap.put(R.id.toc_holder, 5);
        viewIdMap.put(R.id.quiz_list_tab, 6);
        viewIdMap.put(R.id.quiz_list_pager, 7);
    }

    public QuizListBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap));
    }

    // Receives the views found by mapBindings.
    private QuizListBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Views go in the superclass's order, not ID order. For example, the ViewPager at index 7
        // is passed before the TabLayout at index 6.
        super(component, view, 0, (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[1],
                (ImageView) bindings[3], (ViewPager) bindings[7], (TabLayout) bindings[6],
                (LinearLayout) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared on the previous line before this binding is stored on the view
        // under the dataBinding key.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the rebind, because no views depend on bound values.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
        // Schedules executePendingBindings, which runs executeBindings and clears the flag again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable ID without storing it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
