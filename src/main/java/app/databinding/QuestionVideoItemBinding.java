/*
 * Binds a video question item: a LinearLayout root and twelve children found by id. The children
 * include question number and text, a MathJaxView, video icon and player containers, thumbnail and
 * play images, time, views and a share icon. All thirteen go to MathJaxLayoutBinding, the root
 * among them. With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class QuestionVideoItemBinding extends MathJaxLayoutBinding {

    /**
     * Slots 1 to 12; with the root at slot 0 the mapBindings count is 13.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public QuestionVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private QuestionVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is also passed, as the seventh argument. Trace: frag_video_holder
        // (slot 7) comes first, and math_text maps to slot 3 and arrives third as the MathJaxView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (TextView) bindings[12], (MathJaxView) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[10], (LinearLayout) bindings[0], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so lookups from the view return it.
        root.setTag(R.id.dataBinding, this);
        // Follows the tag registration, so the binding is discoverable before its first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override 
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_question_no, 1);
        viewIdMap.put(R.id.tv_question_text, 2);
        viewIdMap.put(R.id.math_text, 3);
        viewIdMap.put(R.id.rl_video_icon_time, 4);
        viewIdMap.put(R.id.rl_video_icon, 5);
        viewIdMap.put(R.id.tv_time, 6);
        viewIdMap.put(R.id.frag_video_holder, 7);
        viewIdMap.put(R.id.sub_topic_image, 8);
        viewIdMap.put(R.id.thumb_play_btn, 9);
        viewIdMap.put(R.id.rl_video_player, 10);
        viewIdMap.put(R.id.tv_views, 11);
        viewIdMap.put(R.id.icon_share, 12);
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
