/*
 * Concrete binding for a video screen with a title, a fragment holder, a video thumbnail, two play
 * images and topic and chapter names, all in a LinearLayout root. A static table maps seven ids to
 * slots 1 to 7, and mapBindings fills an eight-slot array. The private constructor passes the cast
 * views, with the root last, to LayoutBindingBase. dirtyFlags is the pending-binding state the
 * overrides share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class VideoPlayerBinding3 extends LayoutBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.textTitle, 1);
        viewIdToIndex.put(R.id.fragmentHolder, 2);
        viewIdToIndex.put(R.id.imgVideo, 3);
        viewIdToIndex.put(R.id.img_play, 4);
        viewIdToIndex.put(R.id.imgOuterPlay, 5);
        viewIdToIndex.put(R.id.textTopicName, 6);
        viewIdToIndex.put(R.id.textChapterName, 7);
    }

    /**
     * All bits set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public VideoPlayerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows LayoutBindingBase: fragmentHolder (2), imgOuterPlay (5), img_play (4),
        // imgVideo (3), textChapterName (7), textTitle (1), textTopicName (6), then the root (0).
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[2],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[6],
                (LinearLayout) bindings[0]);

        // contentLayout is assigned inside super(), so clearing its tag has to follow that call.
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() runs.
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
