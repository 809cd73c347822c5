/*
 * Concrete binding for a topic list screen: a LinearLayout root holding a RecyclerView and a
 * progress bar. mapBindings fills a three-slot array, and the private constructor passes the root,
 * progress bar and recycler to AbstractTopicListBinding, which keeps the root and recycler as
 * fields. dirtyFlags carries the pending-binding state the overridden methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;

public class TopicListBinding extends AbstractTopicListBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.topicRecycler, 1);
        viewIdToIndex.put(R.id.progress, 2);
    }

    /**
     * All bits set until executeBindings() clears them.
     */
    public long dirtyFlags = -1;

    public TopicListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private TopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: bindings[0] is the root, bindings[2] the progress
        // bar and bindings[1] topicRecycler, matching the base constructor.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[1]);

        // rootLayout now holds bindings[0], so this clears the root view's own tag.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirtyFlags = 1; }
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
