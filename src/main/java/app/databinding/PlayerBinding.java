/*
 * Binds a layout with a RelativeLayout root, a PlayerView, a ProgressBar and two buttons found by
 * id. The public constructor maps them into a 5-slot array. The private one passes all of them,
 * root included, to the superclass. It then clears the tag on the inherited playerContainer view,
 * registers itself on the root and marks itself dirty. There are no variables, so executeBindings
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.rentalio.msvgolive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerBinding extends VideoPlayerBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.player_view, 1);
        viewsWithIds.put(R.id.video_progres, 2);
        viewsWithIds.put(R.id.skip_btn, 3);
        viewsWithIds.put(R.id.btn_go, 4);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed to the superclass too, after the two buttons and the
        // PlayerView. The order is the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[4]
                , (PlayerView) bindings[1]
                , (MaterialButton) bindings[3]
                , (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[2]
        );
        // Runs after super(...) returns, so playerContainer already holds whatever the superclass
        // constructor assigned to it.
        this.playerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
