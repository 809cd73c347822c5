/*
 * Binds a video dialog whose LinearLayout root holds a FrameLayout including view_premium_tag,
 * plus seven children found by id such as the thumbnail, play button and action button. The
 * included binding is kept as premiumTagBinding and made contained. invalidateAll,
 * hasPendingBindings and executeBindings each act on it as well, so the include is refreshed and
 * checked together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;

public class VideoDialogBinding extends MaterialButtonLayoutBinding {

    /**
     * The FrameLayout at slot 1 includes view_premium_tag, whose binding lands in slot 2. The size
     * of 10 equals the mapBindings count.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids take slots 3 to 9, after the root, the FrameLayout and the include.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final HeaderBinding premiumTagBinding;

    public VideoDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private VideoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the FrameLayout from slot 1 as its second argument. The included binding
        // in slot 2 is not passed to it and is stored here instead.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[6], (AppCompatImageView) bindings[7], (TextView) bindings[9], (ImageView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[3]);
        ((FrameLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Holds the view_premium_tag include's binding from slot 2.
        this.premiumTagBinding = (HeaderBinding) bindings[2];
        HeaderBinding headerBinding = this.premiumTagBinding;
        // The include is linked back to this binding only when the include was found.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override 
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(premiumTagBinding);
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding is clean; a pending change in the include still reports
        // true.
        return this.premiumTagBinding.hasPendingBindings();
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // No local field is declared here, so the all-dirty value is 1.
            this.dirtyFlags = 1L;
        }
        // Cascades the invalidation so the include is rebuilt in the same pass.
        this.premiumTagBinding.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_premium_tag"}, new int[]{2}, new int[]{R.layout.view_premium_tag});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.wrong_question_count, 3);
        viewIdMap.put(R.id.video_dialog_frag_holder, 4);
        viewIdMap.put(R.id.thumb_image, 5);
        viewIdMap.put(R.id.play_button, 6);
        viewIdMap.put(R.id.premium_badge, 7);
        viewIdMap.put(R.id.ask_doubt_btn, 8);
        viewIdMap.put(R.id.text_watch_later, 9);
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
