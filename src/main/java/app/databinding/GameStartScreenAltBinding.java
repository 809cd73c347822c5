/*
 * Binds a start screen whose layout has fifteen id-mapped views plus the root. mapBindings fills a
 * sixteen-slot array. The private constructor casts each slot to its view type and passes it to
 * MediaBannerBinding in that class's parameter order, then clears a layout tag, registers the
 * binding on the root and invalidates. The flag methods only track whether a pass is owed;
 * executeBindings writes no view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class GameStartScreenAltBinding extends MediaBannerBinding {

    /**
     * Keys are view ids and values are slot indexes 1 to 15; slot 0 is reserved for the tagged
     * root. A view added to this map needs a new index and a matching increase in the slot count
     * passed to mapBindings.
     */
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.loader_container, 1);
        viewIndexMap.put(R.id.loginGif, 2);
        viewIndexMap.put(R.id.image_back, 3);
        viewIndexMap.put(R.id.logo_liga, 4);
        viewIndexMap.put(R.id.text_interschool, 5);
        viewIndexMap.put(R.id.close_btn, 6);
        viewIndexMap.put(R.id.game_name, 7);
        viewIndexMap.put(R.id.math_start_screen_msg, 8);
        viewIndexMap.put(R.id.game_des, 9);
        viewIndexMap.put(R.id.msg2, 10);
        viewIndexMap.put(R.id.time_text_container, 11);
        viewIndexMap.put(R.id.text_time, 12);
        viewIndexMap.put(R.id.game_duration, 13);
        viewIndexMap.put(R.id.text_seconds, 14);
        viewIndexMap.put(R.id.btn_play, 15);
    }

    /**
     * -1 sets every bit; invalidateAll in the constructor narrows it to 0x1 before any read.
     */
    public long dirtyFlags = -1L;

    public GameStartScreenAltBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 16 is the fifteen mapped slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    private GameStartScreenAltBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] views) {
        // Argument order follows the superclass signature, not the slot numbers. For example, slot
        // 15 (btn_play) is cast to AppCompatButton and passed first, while slot 0, the root, is
        // passed twelfth as a plain View. If a view's type in the layout changes, the matching
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) views[15]
                , (android.widget.ImageView) views[6]
                , (android.widget.TextView) views[9]
                , (android.widget.TextView) views[13]
                , (android.widget.TextView) views[7]
                , (android.widget.ImageView) views[3]
                , (android.widget.RelativeLayout) views[1]
                , (pl.droidsonroids.gif.GifImageView) views[2]
                , (android.widget.ImageView) views[4]
                , (android.widget.RelativeLayout) views[8]
                , (android.widget.TextView) views[10]
                , (android.view.View) views[0]
                , (android.widget.TextView) views[5]
                , (android.widget.TextView) views[14]
                , (android.widget.ImageView) views[12]
                , (android.widget.RelativeLayout) views[11]
        );
        // Clears the layout tag on the view held in divider.
        this.divider.setTag(null);
        // Storing the binding under the dataBinding tag makes it retrievable from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The write happens under the instance lock, so a thread that later calls
                // hasPendingBindings sees the new value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression updates a view, so clearing the flag is the entire pass.
            this.dirtyFlags = 0;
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
