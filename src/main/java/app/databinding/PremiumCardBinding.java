/*
 * Binds a card layout that includes a separate header layout and adds a container, an icon and two
 * text views. IncludedLayouts tells mapBindings that slot 0 holds an include whose own binding
 * goes in slot 1, built from R.layout.view_premium_tag. After the constructor passes the slots to
 * SectionHeaderBinding, the included binding is registered as contained. executeBindings,
 * hasPendingBindings and invalidateAll then each act on this binding's flag and on sectionInclude
 * together. Because hasPendingBindings and invalidateAll call sectionInclude directly, both expect
 * it to be set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class PremiumCardBinding extends SectionHeaderBinding {

    /**
     * Holds the include description for the 6 slots; only slot 0 declares an include.
     */
    public   static final ViewDataBinding.IncludedLayouts includes;
    public   static final SparseIntArray viewIdMap;
    /**
     * -1 reads as pending before invalidateAll sets it to 2.
     */
    public   long dirtyFlags = -1;

    static {
        // The size 6 must equal the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);

        // The arrays pair the include tag "view_premium_tag" with binding slot 1 and its layout
        // resource.
        includes.setIncludes(0, new String[]{"view_premium_tag"}, new int[]{1}, new int[]{com.rentalio.msvgolive.R.layout.view_premium_tag});

        // Ids map to slots 2 to 5; slots 0 and 1 are taken by the root and the included binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.rentalio.msvgolive.R.id.contentContainer, 2);
        viewIdMap.put(com.rentalio.msvgolive.R.id.icon, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.tvPrimaryText, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.tvSecondaryText, 5);
    }


    /**
     * localFieldCount is 1, one more than the plain bindings use, so ViewDataBinding has a
     * listener entry for the contained include.
     */
    public PremiumCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 1,
                (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap)
        );
    }

    private PremiumCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Object[] bindings) {
        // Slot 1 is cast to HeaderBinding because mapBindings places the include's binding object
        // there, not a View.
        super(bindingComponent, root, localFieldCount
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (HeaderBinding) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]

        );

        // setContainedBinding links the include to this binding, so the include's rebind requests
        // go through this parent.
        if (this.sectionInclude != null) {
            setContainedBinding(sectionInclude);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The own flag is cleared first, then the include's pending work runs within the same
        // pass.
        executeBindingsOn(sectionInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either it or its include has work.
        return sectionInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. The include is reset right after this.
            dirtyFlags = 2;
        }
        // The include is reset before this binding's rebind request, so the coming pass sees both
        // as dirty.
        sectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never schedule a rebind here.
        return false;
    }
}
