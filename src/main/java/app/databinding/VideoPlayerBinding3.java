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

/**
 * Binding for the video player layout: title, topic and chapter texts, a fragment holder and play
 * images.
 */
public class VideoPlayerBinding3 extends LayoutBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Each slot number fixes the view's position in the mapBindings array. Slot 0 is the
        // LinearLayout root.
        viewIdToIndex.put(R.ResourceIds.textTitle, 1);
        viewIdToIndex.put(R.ResourceIds.fragmentHolder, 2);
        viewIdToIndex.put(R.ResourceIds.imgVideo, 3);
        viewIdToIndex.put(R.ResourceIds.img_play, 4);
        viewIdToIndex.put(R.ResourceIds.imgOuterPlay, 5);
        viewIdToIndex.put(R.ResourceIds.textTopicName, 6);
        viewIdToIndex.put(R.ResourceIds.textChapterName, 7);
    }

    /**
     * All bits set, so i() is true until e() clears it.
     */
    public long dirtyFlags = -1;

    public VideoPlayerBinding3(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private VideoPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence. For
        // example, slot 2 is first and slot 0 is last.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[2],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[6],
                (LinearLayout) bindings[0]);

        contentLayout.setTag(null);
        // The keyed tag is separate from the plain tag cleared just above.
        root.setTag(R.ResourceIds.dataBinding, this);
        // Runs after the fields are assigned.
        j();
    }

    @Override
    public void e() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean i() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void j() {
        synchronized (this) { dirtyFlags = 1; }
        o();
    }
}
