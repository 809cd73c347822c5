/*
 * Binds a layout holding a YouTubePlayerView and a RelativeLayout that includes two nested
 * layouts. mapBindings fills a 5-slot array, the private constructor casts the slots into the
 * parent's fields, and both nested bindings are attached as contained bindings. Each rebind step
 * fans out: invalidateAll, hasPendingBindings and executeBindings act on this binding's flag and
 * then on headerBinding and contentBinding, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class LiveStreamBinding extends VideoPlayerBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1, a RelativeLayout, hosts two includes: live_messaging into slot 2 and
        // chat_icon_container into slot 3. The 5 is the total slot count.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(
                1, new String[]{"live_messaging", "chat_icon_container"},
                new int[]{2, 3},
                new int[]{R.layout.live_messaging, R.layout.chat_icon_container});
        // Only the player view is found by ID, into slot 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ytPlayer, 4);
    }

    public long mDirtyFlags;

    public LiveStreamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private LiveStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared; with their bits at 1 and 2, the bit used by invalidateAll
        // is 4.
        super(bindingComponent, root, 2
        , (app.databinding.AbstractSearchBinding) bindings[2]
        , (app.databinding.BaseIconGridBinding) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.google.android.youtube.player.YouTubePlayerView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Each nested binding gets this one as its container only when its slot was filled, so a
        // lifecycle owner set here reaches it.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        // Both the player container and the root lose the tags that marked them during mapping.
        this.playerContainer.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the bit just above the two local-field bits; any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 4;
        }
        // Nested bindings are invalidated before requestRebind, so the scheduled pass refreshes
        // all three together.
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked only after this binding's own flag, returning at the first
        // one with work pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work immediately, header first,
        // then content, after this binding's flags are cleared.
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
    }
}
