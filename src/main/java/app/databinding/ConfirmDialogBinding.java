package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

/**
 * Binding for a yes/no dialog with a message text and two button texts.
 */
public class ConfirmDialogBinding extends AbstractTextBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // The message takes slot 1 and the buttons take slots 2 and 3.
        viewIdToIndex.put(R.ResourceIds.tv, 1);
        viewIdToIndex.put(R.ResourceIds.btn_no, 2);
        viewIdToIndex.put(R.ResourceIds.btn_yes, 3);
    }

    public long dirtyFlags = -1;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0..3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button texts (slots 2 and 3) come before the message (slot 1) to match the superclass
        // order.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                1);

        ((LinearLayout) bindings[0]).setTag(null);
        // Keyed tag for lookup from the root.
        root.setTag(R.ResourceIds.dataBinding, this);
        // Called last so the fields are set before o().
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
