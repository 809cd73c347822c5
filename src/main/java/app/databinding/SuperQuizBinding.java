package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

/**
 * Binding for the super quiz screen under a RelativeLayout root in slot 0.
 */
public class SuperQuizBinding extends ProgressBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // The five message texts take consecutive slots 8 to 12. Slots run up to 17.
        viewIdToIndex.put(R.ResourceIds.background_image, 1);
        viewIdToIndex.put(R.ResourceIds.img_back, 2);
        viewIdToIndex.put(R.ResourceIds.text_close, 3);
        viewIdToIndex.put(R.ResourceIds.logo_liga, 4);
        viewIdToIndex.put(R.ResourceIds.fantasy_liga, 5);
        viewIdToIndex.put(R.ResourceIds.text_super_quiz, 6);
        viewIdToIndex.put(R.ResourceIds.liga_ball, 7);
        viewIdToIndex.put(R.ResourceIds.liga_1_msg, 8);
        viewIdToIndex.put(R.ResourceIds.liga_2_msg, 9);
        viewIdToIndex.put(R.ResourceIds.liga_3_msg, 10);
        viewIdToIndex.put(R.ResourceIds.liga_4_msg, 11);
        viewIdToIndex.put(R.ResourceIds.liga_5_msg, 12);
        viewIdToIndex.put(R.ResourceIds.strike_container, 13);
        viewIdToIndex.put(R.ResourceIds.play_image, 14);
        viewIdToIndex.put(R.ResourceIds.msg_highest_score, 15);
        viewIdToIndex.put(R.ResourceIds.text_msg_leaderBoard, 16);
        viewIdToIndex.put(R.ResourceIds.progress_icon, 17);
    }

    /**
     * All bits set, so i() is true until e() runs.
     */
    public long dirtyFlags = -1;

    public SuperQuizBinding(DataBindingComponent bindingComponent, View root) {
        // 18 covers slots 0..17. Raise it when adding a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private SuperQuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots. For example, slot 5
        // comes second and slot 17 comes after slot 14. Each cast must match the layout's view
        // type.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (TextView) bindings[15],
                (ImageView) bindings[14],
                (ProgressBar) bindings[17],
                (LinearLayout) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[6]);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Keyed tag for later lookup of the binding from its root.
        root.setTag(R.ResourceIds.dataBinding, this);
        // Called last so the base fields are assigned before o() runs.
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
        // o() is called after the lock is released.
        o();
    }
}
