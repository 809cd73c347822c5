/*
 * Binds a LinearLayout root holding one TextView, with no variables. It uses the same superclass
 * as the banner binding, but through an argument list that ends in the value 1. The constructor
 * resolves the view with mapBindings, passes it on, tags the root with this binding and marks it
 * dirty. executeBindings only clears the flag.
 */
package app.databinding;

import android.view.View;

import com.rentalio.msvgolive.R;

public class PageNumberBinding extends ImageHolderBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_tv_pageno is mapped to slot 1. The root fills slot 0, so the array has 2 entries.
        sViewsWithIds.put(R.id.rv_tv_pageno, 1);
    }

    public long dirtyFlags = -1L;
    public PageNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PageNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , 1);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
