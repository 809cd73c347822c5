/*
 * Binds a card layout holding a text view, an options RecyclerView and one included layout.
 * mapBindings fills five slots: the MaterialCardView root at 0, a RelativeLayout at 1, the
 * include's binding at 2 and the two id-mapped views at 3 and 4. The constructor passes these to
 * AbstractListBinding2, clears the tags on slots 0 and 1 and links the child binding. The
 * invalidate, pending and execute methods each cover the child as well.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class QuestionOptionsBinding extends AbstractListBinding2 {

    /**
     * Five entries, the same as the slot count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        // The include inside slot 1 is inflated from button_lets_go into slot 2.
        includedLayouts.setIncludes(1, new String[]{"button_lets_go"},
            new int[]{2}, new int[]{R.layout.button_lets_go});
        // textQuestion and optionsRecyclerView take slots 3 and 4, the slots after the include.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.textQuestion, 3);
        viewIndexMap.put(R.id.optionsRecyclerView, 4);
    }

    public long dirtyFlags = -1L;

    public QuestionOptionsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    private QuestionOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the local field count. Slot 2 is cast to TextCardBinding because it holds the
        // include's binding, not a view. The two mapped views follow, with the RecyclerView before
        // the text view.
        super(bindingComponent, root, 1
                , (TextCardBinding) views[2]
                , (androidx.recyclerview.widget.RecyclerView) views[4]
                , (androidx.appcompat.widget.AppCompatTextView) views[3]
        );
        ((MaterialCardView) views[0]).setTag(null);
        ((RelativeLayout) views[1]).setTag(null);
        // link the included layout back to this binding
        ViewDataBinding binding = this.headerBinding;
        if (binding != null) {
            // Registers this binding as the child's container, so rebind requests from the
            // included layout are routed here.
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is 1 shifted left by the local field count of 1.
                dirtyFlags = 0x2L;
        }
        // The included binding is invalidated along with this one, so the next pass covers both.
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
        // Pending work in the included binding keeps this binding reported as pending.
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
        // After clearing its own flag, this binding runs the child's pending bindings.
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
