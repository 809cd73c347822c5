/*
 * Binds a screen layout with one included layout and twelve ID-tagged views, wiring them into its
 * parent binding's fields. The public constructor calls mapBindings, which walks the view tree and
 * fills a 14-slot array using INCLUDES and VIEW_IDS; the private constructor casts each slot and
 * passes it up. Rebinding is driven by mDirtyFlags: invalidateAll sets a bit and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it. Each of these also
 * forwards to the nested binding held in stateView, so it refreshes together with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BoardSelectionBinding extends ListScreenBinding {

    /**
     * Slot 0, the root, holds one include: layout view_screen_header, whose binding goes into slot
     * 1. The size 14 matches the array length passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(
                0, new String[]{"view_screen_header"},
                new int[]{1},
                new int[]{com.rentalio.msvgolive.R.layout.view_screen_header});
        // Each entry maps a view ID to its slot; slots 2 to 13 are filled this way, and a view not
        // found in the tree leaves its slot null.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.board_linear_sb, 2);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.tvUpdateProfile_sb, 3);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.tvRequiredInfo, 4);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.tvRequiredInfoAestrik, 5);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.tvSelectYourBoard_sb, 6);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.infoIcon, 7);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.textYouCanChange, 8);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.boardDetailsRecycler, 9);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.btnContinue_sb, 10);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.progress_sb, 11);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.txtVwInternetMesg, 12);
        VIEW_IDS.put(com.rentalio.msvgolive.R.id.txtVwInternetMesgOn, 13);
    }

    /**
     * Pending-change bits, read and written under the lock on this binding in the rebind methods
     * below.
     */
    public long mDirtyFlags;

    public BoardSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor so its casts see a filled array. The
        // count 14 is slot 0 for the root, plus one include and twelve IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private BoardSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Views and the nested binding are cast from their slots
        // in the order the parent constructor declares, not slot order.
        super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (app.databinding.ViewScreenHeaderBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
        // -1 sets every bit, so hasPendingBindings is true from the start; invalidateAll below
        // narrows it to a single bit.
        this.mDirtyFlags = -1L;
        // Clears the tag that marked this inherited view during mapping.
        this.layoutContainer.setTag(null);
        // setContainedBinding registers this binding as the nested one's container, so a lifecycle
        // owner set here also reaches it; the check skips this when the slot was empty.
        if (stateView != null) {
            setContainedBinding(stateView);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
                // Runs last, after all fields and tags are set, because it touches stateView and
                // schedules the first rebind.
                invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit value 2 sits just above bit 1, which pairs with the single local field
                // passed to super; any nonzero value means a rebind is pending.
                mDirtyFlags = 2;
        }
        // The nested binding is invalidated too, so it also refreshes on the next pass.
        // requestRebind then schedules executeBindings rather than running it now.
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers waiting for a
        // settled UI also wait for it.
        if (stateView.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the nested binding runs, so a request made
        // during that run sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work right away instead of waiting
        // for its own frame callback.
        executeBindingsOn(stateView);
    }
}
