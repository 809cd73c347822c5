/*
 * Binds a layout rooted in a RelativeLayout to seventeen id-mapped views, including a MathJaxView,
 * a Barrier and two MaterialCardViews, for the QuestionDetailBinding parent. The public
 * constructor collects the views into an 18-slot array, and the private one casts each into the
 * parent's argument order and tags the root. invalidateAll() then sets the one dirty flag that
 * executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class QuestionVideoBinding extends QuestionDetailBinding  {

    /**
     * Slots 1 to 17, each id used once; slot 0 is reserved for the root.
     */
    public static final SparseIntArray viewIndexes;

    /**
     * -1 has every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.mcvContent, 1);
        viewIndexes.put(R.id.constraintContent, 2);
        viewIndexes.put(R.id.tv_question_no, 3);
        viewIndexes.put(R.id.tvNowPlaying, 4);
        viewIndexes.put(R.id.tv_question_text, 5);
        viewIndexes.put(R.id.math_text, 6);
        viewIndexes.put(R.id.barrier, 7);
        viewIndexes.put(R.id.iconPlay, 8);
        viewIndexes.put(R.id.tv_time, 9);
        viewIndexes.put(R.id.iconShare, 10);
        viewIndexes.put(R.id.mcvVideoHolder, 11);
        viewIndexes.put(R.id.frag_video_holder, 12);
        viewIndexes.put(R.id.sub_topic_image, 13);
        viewIndexes.put(R.id.thumb_play_btn, 14);
        viewIndexes.put(R.id.constraint_random_tile, 15);
        viewIndexes.put(R.id.txtVwShowText, 16);
        viewIndexes.put(R.id.txtUpgrade, 17);
    }
    public QuestionVideoBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root slot plus 17 ids; frag_video_holder, for example, lands in slot 12 and
        // reaches the parent as a RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexes));
    }

    private QuestionVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Barrier from slot 7 comes first because the order is the parent constructor's, so a
        // change to viewIndexes needs the matching cast moved.
        super(bindingComponent, root, 0, (Barrier) bindings[7], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[15], (RelativeLayout) bindings[12], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (MathJaxView) bindings[6], (MaterialCardView) bindings[1], (MaterialCardView) bindings[11], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[16]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding for lookup from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the root carries this binding's tag, so requestRebind() is called on a wired binding.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock, so a concurrent hasPendingBindings() sees either the old
            // value or 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings() call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind(), so the scheduled pass finds pending work.
            this.mDirtyFlags = 1;
        }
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
