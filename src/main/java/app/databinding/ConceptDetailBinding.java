/*
 * Binds a concept-detail layout. One mapBindings walk over the inflated tree fills the bindings
 * array. Every mapped view goes to the superclass constructor, and the included layout's binding
 * is kept as premiumBinding. Pending work is a single dirty flag that invalidateAll sets and
 * executeBindings clears, and both methods also forward to premiumBinding so the nested layout is
 * invalidated and rebound with this one. No variables or observable fields take part, so a rebind
 * only runs the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo;
import com.rentalio.msvgolive.presentation.uiComponents.UpGradePremiumBox;

public class ConceptDetailBinding extends ReviseConceptBindingBase {

    /**
     * The size 28 matches the bindings array given to mapBindings. The static block registers one
     * include: inside the view at index 1 (the FrameLayout passed to the superclass), the layout
     * tagged view_premium_tag is bound, and its binding is stored at index 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    static {
        includedLayouts.setIncludes(1, new String[]{"view_premium_tag"}, new int[]{2},
                new int[]{com.rentalio.msvgolive.R.layout.view_premium_tag});
    }

    // included
    public final HeaderBinding premiumBinding;

    /**
     * Holds the bits of pending work and is read and written only under this object's lock. The
     * -1L start marks everything dirty until the constructor's invalidateAll sets it to 1L, and 0L
     * means nothing is pending.
     */
    public long dirtyFlags = -1L;
    /**
     * Gives each layout view ID its slot in the bindings array, using slots 3 to 27. Slot 0 is the
     * root, slot 1 holds the include's parent and slot 2 holds the included binding, so a new ID
     * needs slot 28 and a larger array size.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.rentalio.msvgolive.R.id.fragment_holder, 3);
        viewIdMap.put(com.rentalio.msvgolive.R.id.sub_topic_image_concept, 4);
        viewIdMap.put(com.rentalio.msvgolive.R.id.thumb_play_btn_concept, 5);
        viewIdMap.put(com.rentalio.msvgolive.R.id.premium_badge, 6);
        viewIdMap.put(com.rentalio.msvgolive.R.id.nestedScrollView, 7);
        viewIdMap.put(com.rentalio.msvgolive.R.id.upgrade_premium_box, 8);
        viewIdMap.put(com.rentalio.msvgolive.R.id.topic_name, 9);
        viewIdMap.put(com.rentalio.msvgolive.R.id.sub_name, 10);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_share, 11);
        viewIdMap.put(com.rentalio.msvgolive.R.id.text_sub_topic, 12);
        viewIdMap.put(com.rentalio.msvgolive.R.id.sub_topic_divider, 13);
        viewIdMap.put(com.rentalio.msvgolive.R.id.sub_topic_list, 14);
        viewIdMap.put(com.rentalio.msvgolive.R.id.rapid_subtopic_container, 15);
        viewIdMap.put(com.rentalio.msvgolive.R.id.rapid_top_padding, 16);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btn_rapid_revise, 17);
        viewIdMap.put(com.rentalio.msvgolive.R.id.btn_expand, 18);
        viewIdMap.put(com.rentalio.msvgolive.R.id.rapid_revise_line, 19);
        viewIdMap.put(com.rentalio.msvgolive.R.id.rapid_revise_view, 20);
        viewIdMap.put(com.rentalio.msvgolive.R.id.scroll_item, 21);
        viewIdMap.put(com.rentalio.msvgolive.R.id.chapter_test_redirect, 22);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwknowledge, 23);
        viewIdMap.put(com.rentalio.msvgolive.R.id.txtVwprep, 24);
        viewIdMap.put(com.rentalio.msvgolive.R.id.chapter_name, 25);
        viewIdMap.put(com.rentalio.msvgolive.R.id.topic_view_list, 26);
        viewIdMap.put(com.rentalio.msvgolive.R.id.fabExtendedMore, 27);
    }

    public ConceptDetailBinding(DataBindingComponent component, View view) {
        // mapBindings fills all 28 slots in one tree walk. For example, the view with ID
        // fabExtendedMore lands at index 27, and the private constructor casts it to
        // ExtendedFloatingActionButton.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, includedLayouts, viewIdMap));
    }

    // Receives the views and included bindings found by mapBindings.
    private ConceptDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not index order. A wrong
        // index throws ClassCastException during construction, or silently binds the wrong view
        // when the two types happen to agree.
        super(component, view, 0, (TextView) bindings[18], (AppCompatButton) bindings[17], (TextView) bindings[25],
                (CardView) bindings[22], (ExtendedFloatingActionButton) bindings[27], (RelativeLayout) bindings[3],
                (FrameLayout) bindings[1], (NestedScrollView) bindings[7], (AppCompatImageView) bindings[6],
                (View) bindings[19], (RapidReviseConceptVideo) bindings[20], (CardView) bindings[15],
                (View) bindings[16], (CoordinatorLayout) bindings[0], (View) bindings[21], (TextView) bindings[10],
                (View) bindings[13], (ImageView) bindings[4], (RecyclerView) bindings[14], (TextView) bindings[11],
                (TextView) bindings[12], (ImageView) bindings[5], (TextView) bindings[9],
                (RecyclerView) bindings[26], (TextView) bindings[23], (TextView) bindings[24],
                (UpGradePremiumBox) bindings[8]);
        rapidReviseConceptView.setTag(null);
        // Index 2 holds the include's binding as set up by includedLayouts. It is checked for null
        // before being registered as a contained binding, which lets this binding's rebinds drive
        // the nested one.
        premiumBinding = (HeaderBinding) bindings[2];
        if(premiumBinding != null) {
            setContainedBinding(premiumBinding);
        }
        coOr.setTag(null);
        // Storing this binding under the dataBinding tag lets the root view be mapped back to this
        // object later.
        view.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding's own flags are cleared before premiumBinding.executePendingBindings() runs.
            dirtyFlags = 0L;
        }
        // Runs any pending work of the included layout, since this binding has no expressions of
        // its own to evaluate.
        executeBindingsOn(premiumBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested layout counts as pending here too, so a caller that waits on
        // this binding also waits for the included one.
        if (this.premiumBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the nested binding here means both layouts are rebound in the same pass.
        this.premiumBinding.invalidateAll();
        // requestRebind schedules executePendingBindings instead of running it at once, so several
        // invalidations before the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable ID as accepted but stores nothing and sets no dirty bit.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change triggers a rebind, which is consistent
        // with the superclass being given 0 local fields.
        return false;
    }
}
