/*
 * Binds a layout whose LinearLayout root holds a logo bar with a close button and two images, a
 * toc_holder view, a TabLayout and a ViewPager, all passed to AbstractTabBinding. Mapped views are
 * collected into an eight-slot array and cast in the private constructor, and the root is then
 * tagged with this binding. The dirty-flag methods only record whether a rebind is pending,
 * because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class QuizListBinding extends AbstractTabBinding  {

    /**
     * Slots 1 to 7, with the tab bar and pager in slots 6 and 7.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; any non-zero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.logo_container, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.close_btn, 2);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.logo_liga, 3);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.leader_image, 4);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.toc_holder, 5);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.quiz_list_tab, 6);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.quiz_list_pager, 7);
    }

    public QuizListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private QuizListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three ImageViews go in as slots 2, 4 and 3, in that order, to fit the base constructor.
        // Reordering them compiles but swaps which image each field holds.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4],
                (RelativeLayout) bindings[1], (ImageView) bindings[3], (ViewPager) bindings[7],
                (TabLayout) bindings[6], (LinearLayout) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
