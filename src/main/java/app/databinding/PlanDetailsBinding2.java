/*
 * Binds a plan screen from a fourteen-slot view array that holds two included layouts. The static
 * tables tell mapBindings which slot each view and include lands in. The private constructor casts
 * the slots, passes them to AbstractBoardSetupBinding and registers both child bindings as
 * contained bindings. invalidateAll, hasPendingBindings and executeBindings act on this binding's
 * flag first and then on both children, so one pass on the parent also covers the includes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PlanDetailsBinding2 extends AbstractBoardSetupBinding {

    /**
     * Sized 14 to match the slot count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        // The include inside the view at slot 1 is inflated from view_current_plan_validity into
        // slot 3. The include inside slot 2 is inflated from view_profile_plan into slot 4. These
        // two slots hold bindings, not views, which is why the constructor casts them to binding
        // types.
        includedLayouts.setIncludes(1, new String[]{"view_current_plan_validity"},
            new int[]{3}, new int[]{R.layout.view_current_plan_validity});
        includedLayouts.setIncludes(2, new String[]{"view_profile_plan"},
            new int[]{4}, new int[]{R.layout.view_profile_plan});
        // The mapped ids take slots 5 to 13. Slots 0 to 4 are the root, the two include containers
        // and the two includes.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.viewBorder, 5);
        viewIndexMap.put(R.id.tvHeader, 6);
        viewIndexMap.put(R.id.tvCurrentPlan, 7);
        viewIndexMap.put(R.id.tvInfoPrimary, 8);
        viewIndexMap.put(R.id.btnUpgrade, 9);
        viewIndexMap.put(R.id.tvInfoSecondary, 10);
        viewIndexMap.put(R.id.btnFreeUserUpgrade, 11);
        viewIndexMap.put(R.id.planListRecycler, 12);
        viewIndexMap.put(R.id.planProgressBar, 13);
    }

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public PlanDetailsBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Both tables are supplied so mapBindings can place the includes as well as the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIndexMap));
    }

    private PlanDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 is the local field count. Slot 3 is cast to CardTextBindingBase and slot 4 to
        // CardGridBinding, so changing an include's layout without changing the cast fails at
        // construction.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) views[0]
                , (com.google.android.material.button.MaterialButton) views[11]
                , (androidx.appcompat.widget.AppCompatTextView) views[9]
                , (CardGridBinding) views[4]
                , (CardTextBindingBase) views[3]
                , (android.widget.LinearLayout) views[2]
                , (android.widget.LinearLayout) views[1]
                , (androidx.recyclerview.widget.RecyclerView) views[12]
                , (android.widget.ProgressBar) views[13]
                , (androidx.appcompat.widget.AppCompatTextView) views[7]
                , (androidx.appcompat.widget.AppCompatTextView) views[6]
                , (androidx.appcompat.widget.AppCompatTextView) views[8]
                , (androidx.appcompat.widget.AppCompatTextView) views[10]
                , (android.view.View) views[5]
        );
        this.container.setTag(null);
        // link the included layouts back to this binding
        ViewDataBinding binding = this.headerBinding;
        if (binding != null) {
            // Marks this binding as the child's container, so the child's rebind requests are
            // routed through this binding.
            setContainedBinding(binding);
        }
        ViewDataBinding loader = this.loaderBinding;
        if (loader != null) {
            setContainedBinding(loader);
        }
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is 1 shifted left by the local field count of 2, which is the bit just above
                // bits 0 and 1.
                dirtyFlags = 0x4L;
        }
        // Both children are invalidated before the single rebind request, so one call marks the
        // whole tree dirty.
        loaderBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending when either included binding still has work, even if this
        // binding's own flag is clear.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Each child's pending bindings run after the parent flag is cleared: loaderBinding first,
        // then headerBinding.
        executeBindingsOn(loaderBinding);
        executeBindingsOn(headerBinding);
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
