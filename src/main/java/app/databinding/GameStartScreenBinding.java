/*
 * Binds a game start screen built from a root view and fifteen views found by id. The library
 * fills a sixteen-slot array using viewIndexMap. The private constructor casts the slots and
 * passes them to MediaBannerBinding, then clears a layout tag, attaches itself to the root and
 * requests the first pass. No expressions or variables are bound, so the dirty flag is the only
 * state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GameStartScreenBinding extends MediaBannerBinding {

    /**
     * Maps each view id to its slot. Indexes run from 1 to 15 because slot 0 always holds the
     * root.
     */
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.loader_container, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.loginGif, 2);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.image_back, 3);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.logo_liga, 4);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text_interschool, 5);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.close_btn, 6);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.game_name, 7);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.math_start_screen_msg, 8);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.game_des, 9);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.msg2, 10);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.time_text_container, 11);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text_time, 12);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.game_duration, 13);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.text_seconds, 14);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.btn_play, 15);
    }

    /**
     * Every bit is set until the constructor calls invalidateAll, which stores 0x1.
     */
    public long dirtyFlags = -1L;

    public GameStartScreenBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The slot count of 16 must be greater than the largest index in viewIndexMap, which is
        // 15; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    private GameStartScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are passed in the superclass's parameter order, which differs from slot order. For
        // example, views[6] (close_btn) comes second as an ImageView, and views[0], the root, goes
        // in the twelfth position as a View. Each cast must match the view's actual class in the
        // layout.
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
        // Lets the binding be looked up later from the root view.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending. The read
            // is made under the same lock as the writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; the class declares no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change triggers a rebind.
        return false;
    }
}
