package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the note edit screen under a ScrollView root in slot 0.
 */
public class NoteEditBinding extends FormBindingBase2 {

    /**
     * Slots 1 to 14 each hold one view. A repeated slot would drop a view.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.imgVwClose, 1);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.card_iamge, 2);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.imgVwNote, 3);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.edTxtNoteUpdate, 4);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.linlayAction, 5);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.txtVwPrivateNoteEdit, 6);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.toggleNoteState, 7);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.txtVwPublicNoteEdit, 8);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.linlayProgress, 9);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.progressBar1, 10);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.linlayActionEdit, 11);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.linLayDeleteNote, 12);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.linLaySave, 13);
        viewIdToIndex.put(com.rentalio.msvgolive.R.ResourceIds.txtVwSaveNote, 14);
    }

    /**
     * All bits set, so i() reports changes until e() runs.
     */
    public long dirtyFlags = -1;

    public NoteEditBinding(DataBindingComponent bindingComponent, View root) {
        // 15 = root slot 0 plus 14 IDs. The size must exceed the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
    }

    private NoteEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types: for example, slot 7 must be a ToggleButton and
        // slot 12 an ImageView. The order follows the superclass parameters.
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (EditText) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[12],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[9],
                (ProgressBar) bindings[10],
                (ToggleButton) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[14]);

        ((ScrollView) bindings[0]).setTag(null);
        // Keyed tag for later lookup of this binding from the root.
        root.setTag(com.rentalio.msvgolive.R.ResourceIds.dataBinding, this);
        // Called last so every base field is set first.
        j();
    }

    @Override
    public void e() {
        // Same lock as i() and j().
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // o() runs outside the lock.
        o();
    }
}
