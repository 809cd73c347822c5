/*
 * Binds a plan-details card layout with no variables. Nine slots are collected from the root
 * through the id table. Two MaterialCardViews and six AppCompatTextViews go to the superclass
 * constructor, and the root ConstraintLayout at slot 0 just has its tag cleared. Rebinding does no
 * view work: a dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class PlanDetailsBinding extends CardGridBinding {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 9, null, sViewsWithIds));
  }

  private PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Arguments are ordered differently from the slots: for example, slot 8 (R.id.tvDisplayText)
    // is the third argument and slot 2 (R.id.tvPlanName) the fifth. A change to the table must
    // therefore be matched here by index, not by position.
    super(bindingComponent, bindingViews, 0, (MaterialCardView) bindings[1], (MaterialCardView) bindings[7],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mcvPlanDetails, 1);
    sViewsWithIds.put(R.id.tvPlanName, 2);
    sViewsWithIds.put(R.id.tvValidTill, 3);
    sViewsWithIds.put(R.id.tvValidity, 4);
    sViewsWithIds.put(R.id.tvExpiryDate, 5);
    sViewsWithIds.put(R.id.tvViewBill, 6);
    sViewsWithIds.put(R.id.mcvPlanHeader, 7);
    sViewsWithIds.put(R.id.tvDisplayText, 8);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
    /**
     * Called by the constructor; the flag becomes 1, and requestRebind schedules executeBindings,
     * which only resets it.
     */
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
