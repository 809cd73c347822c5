/*
 * Binds a layout of fifteen ID-tagged views plus its root into its parent binding's fields:
 * buttons, images, a GifImageView, text views and nested layouts. The public constructor asks
 * mapBindings for a 16-slot array, placing each view by its ID through VIEW_IDS. The private
 * constructor casts slots 0 to 15 and hands them up in the parent's parameter order. Nothing is
 * bound to data: invalidateAll sets one dirty bit and schedules a rebind, executeBindings clears
 * it, and the views keep whatever the layout or screen code gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SplashScreenBinding3 extends MediaBannerBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        // IDs map to slots 1 to 15 with no gaps; slot 0 is the root, which needs no ID entry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.loader_container, 1);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.loginGif, 2);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.image_back, 3);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.logo_liga, 4);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_interschool, 5);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.close_btn, 6);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.game_name, 7);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.math_start_screen_msg, 8);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.game_des, 9);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.msg2, 10);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.time_text_container, 11);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_time, 12);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.game_duration, 13);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.text_seconds, 14);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.btn_play, 15);
    }

    public long mDirtyFlags;

    public SplashScreenBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 plus the fifteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }

    private SplashScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parent's parameters. For example,
        // slot 15, the AppCompatButton, goes first, and slot 0, typed as a plain View, goes
        // twelfth. A cast that does not match the view at that ID fails with ClassCastException
        // during construction.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (pl.droidsonroids.gif.GifImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        );
        // -1 marks every bit; invalidateAll at the end narrows it to 1.
        this.mDirtyFlags = -1L;
        // Clears the tag that marked the inherited divider view during mapping.
        this.divider.setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view with
        // DataBindingUtil.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used, as no local fields were declared (count 0 above).
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and afterwards only between an
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Returns false, so no field change ever schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag and does nothing else; this binding sets no view property.
            mDirtyFlags = 0;
        }
    }
}
