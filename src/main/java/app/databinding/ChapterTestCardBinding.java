/*
 * Binds a chapter test card layout that includes a premium tag sub-layout. Views are located by
 * mapBindings and passed to TwoViewBinding. The included layout's binding is linked as a child, so
 * invalidating, executing and pending checks on this binding also cover premiumTag. dirtyFlags
 * goes from all bits set, to 1 after invalidateAll, to 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class ChapterTestCardBinding extends TwoViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots match the size passed to mapBindings: the root plus six mapped entries.
        // setIncludes(1, ...) says the view at slot 1 wraps the view_premium_tag layout, whose
        // binding is placed at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"view_premium_tag"}, new int[]{2}, new int[]{R.layout.view_premium_tag});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array, so RLTopContainer ends up at bindings[3]
        // and reaches the superclass as its first view.
        sViewsWithIds.put(R.id.RLTopContainer, 3);
        sViewsWithIds.put(R.id.chapterTitle, 4);
        sViewsWithIds.put(R.id.textNoOfQuestion, 5);
        sViewsWithIds.put(R.id.imgTakeTestNow, 6);
    }

    public long dirtyFlags = -1L;
    public final HeaderBinding premiumTag;

    public ChapterTestCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChapterTestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((android.widget.FrameLayout) leftView).setTag(null);
        ((androidx.cardview.widget.CardView) rightView).setTag(null);
        this.premiumTag = (HeaderBinding) bindings[2];
        // link the included binding to this one
        if (this.premiumTag != null) {
            setContainedBinding(premiumTag);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        executeBindingsOn(premiumTag);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if the included premium tag still has bindings to run, even when
        // this card's own flags are clear.
        if (this.premiumTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        // Marks the child dirty too, so the next pass refreshes both this card and the premium
        // tag.
        this.premiumTag.invalidateAll();
        requestRebind();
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
