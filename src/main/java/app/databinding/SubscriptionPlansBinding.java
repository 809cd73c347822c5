/*
 * Binds a subscription-plans layout that embeds two included layouts, exposing its views through
 * QuizResultBinding. A static IncludedLayouts table tells mapBindings which slot receives each
 * included binding. sViewsWithIds places the remaining ids at slots 5 to 38 of a 39-slot array.
 * The private constructor hands the slots to the superclass, links the included bindings to this
 * one, tags the root and calls invalidateAll(). dirtyFlags holds this binding's own pending state.
 * executeBindings(), hasPendingBindings() and invalidateAll() also forward to both included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class SubscriptionPlansBinding extends QuizResultBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // The 39 matches the slot count passed to mapBindings in the public constructor, so slot
        // indexes 0 to 38 all fall inside the array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(39);
        // The view at slot 1 contains an include of view_postpaid, and that include's binding
        // lands in slot 3. The constructor later casts bindings[3] to FormInputBinding.
        includedLayouts.setIncludes(1, new String[]{"view_postpaid"}, new int[]{3}, new int[]{R.layout.view_postpaid});
        // In the same way, the view at slot 2 holds view_free_trial_ended, which is bound into
        // slot 4 and cast to BaseOptionCardsBinding.
        includedLayouts.setIncludes(2, new String[]{"view_free_trial_ended"}, new int[]{4}, new int[]{R.layout.view_free_trial_ended});
    }

    /**
     * Ids start at 5 because slots 0 to 4 are already taken by slot 0, the two include parents and
     * the two included bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llPrepaidView, 5);
        sViewsWithIds.put(R.id.tvFirstText, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvTitleSubText, 8);

        sViewsWithIds.put(R.id.mcvPrepaidView, 9);
        sViewsWithIds.put(R.id.imgPrepaidLogo, 10);
        sViewsWithIds.put(R.id.tvPrepaidTitle, 11);
        sViewsWithIds.put(R.id.tvSelectPrepaidPlan, 12);
        sViewsWithIds.put(R.id.tvPrepaidGreatValue, 13);
        sViewsWithIds.put(R.id.tvRupeeSymbol, 14);
        sViewsWithIds.put(R.id.tvPrepaidAmount, 15);
        sViewsWithIds.put(R.id.tvPrepaidSubscription, 16);
        sViewsWithIds.put(R.id.tvFooterText, 17);

        sViewsWithIds.put(R.id.mcvPostpaidView, 18);
        sViewsWithIds.put(R.id.imgPostPaidLogo, 19);
        sViewsWithIds.put(R.id.tvPostPaidTitle, 20);
        sViewsWithIds.put(R.id.tvSelectPostPaidPlan, 21);
        sViewsWithIds.put(R.id.tvUseFirst, 22);
        sViewsWithIds.put(R.id.tvNoCreditCard, 23);
        sViewsWithIds.put(R.id.tvPostPaidRupeeSymbol, 24);
        sViewsWithIds.put(R.id.tvPostPaidAmount, 25);
        sViewsWithIds.put(R.id.tvPostPaidSubscription, 26);
        sViewsWithIds.put(R.id.tvPostPaidFooter, 27);

        sViewsWithIds.put(R.id.mcvOnlyPostpaidView, 28);
        sViewsWithIds.put(R.id.imgOnlyPostPaidLogo, 29);
        sViewsWithIds.put(R.id.tvOnlyPostPaidTitle, 30);
        sViewsWithIds.put(R.id.tvSelectOnlyPostPaidPlan, 31);
        sViewsWithIds.put(R.id.tvUseFirstOnlyPostpaid, 32);
        sViewsWithIds.put(R.id.tvNoCreditCardOnlyPostPaid, 33);
        sViewsWithIds.put(R.id.tvCancelAnyTime, 34);
        sViewsWithIds.put(R.id.tvOnlyPostPaidSubscription, 35);
        sViewsWithIds.put(R.id.tvNoThanks, 36);
        sViewsWithIds.put(R.id.thresholdWebView, 37);
        sViewsWithIds.put(R.id.progressBar, 38);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll() replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public SubscriptionPlansBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing includedLayouts lets mapBindings build the bindings for slots 3 and 4 while it
        // walks the view hierarchy.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, includedLayouts, sViewsWithIds));
    }

    private SubscriptionPlansBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count given to ViewDataBinding, unlike the 0 that the other
        // bindings in this package pass.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[29],
                (androidx.appcompat.widget.AppCompatImageView) bindings[19],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (BaseOptionCardsBinding) bindings[4], (FormInputBinding) bindings[3],
                (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[28],
                (com.google.android.material.card.MaterialCardView) bindings[18],
                (com.google.android.material.card.MaterialCardView) bindings[9]
                , (android.widget.ProgressBar) bindings[38], (WebView) bindings[37],
                (androidx.appcompat.widget.AppCompatTextView) bindings[34], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[33],
                (androidx.appcompat.widget.AppCompatTextView) bindings[36], (androidx.appcompat.widget.AppCompatTextView) bindings[35],
                (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[27],
                (androidx.appcompat.widget.AppCompatTextView) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31], (androidx.appcompat.widget.AppCompatTextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[32]);
        this.rootLayout.setTag(null);
        // Each included binding that is present is linked to this binding. A null include is
        // skipped.
        androidx.databinding.ViewDataBinding containedBinding = this.includedBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        containedBinding = this.secondIncludedBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.leftPanel.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) returns this binding through this keyed tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only this binding's flags are reset here. Each included binding keeps its own flags
            // until executeBindingsOn runs it.
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs each included binding's own pending bind, the second include
        // first and then the first one.
        executeBindingsOn(secondIncludedBinding);
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check goes from this binding to the second include and then to the first,
            // returning true at the first one that is pending. False means none of the three has
            // pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (secondIncludedBinding.hasPendingBindings()) {
            return true;
        }
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding as pending. The included bindings keep separate
            // flags, so they are invalidated through their own invalidateAll() calls below.
            dirtyFlags = 0x4L;
        }
        // Both included bindings get invalidateAll() before requestRebind() runs on this binding.
        secondIncludedBinding.invalidateAll();
        includedBinding.invalidateAll();
        // When the scheduled executeBindings() forwards to the includes, each of them is already
        // marked and runs its bind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
