/*
 * Binds the home screen layout, which includes a nested view_points layout whose binding is kept
 * as a child. The public constructor fills 26 slots from the root using both the include table and
 * the id table. The private one casts them into the superclass constructor, registers the child
 * binding, clears tags and requests a first rebind. Each rebind method also forwards to the child
 * txPhonetics: invalidateAll invalidates it, executeBindings runs its pending bindings, and
 * hasPendingBindings asks it when this binding has none of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.R;

public class HomeActivityBinding extends HomeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1; the constructor's invalidateAll sets it to 2, and executeBindings sets it back
   * to 0.
   */
  public long mDirtyFlags = -1L;

  public HomeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    // 26 slots: 0 to 25. Slot 4 holds a CardItemBinding rather than a view.
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 26, sIncludes, sViewsWithIds));
  }

  private HomeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Passes 1 as the local field count, where the other screens pass 0. The CardItemBinding
    // cast at slot 4 depends on the sIncludes entry.
    super(bindingComponent, bindingViews, 1, (CardView) bindings[5], (View) bindings[25],
        (ConstraintLayout) bindings[18], (View) bindings[16], (RelativeLayout) bindings[23],
        (View) bindings[17], (BottomNavigationView) bindings[19], (TextView) bindings[24],
        (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[10],
        (CardItemBinding) bindings[4], (RelativeLayout) bindings[1], (MaterialCardView) bindings[12],
        (FragmentContainerView) bindings[15], (View) bindings[3], (ProgressBar) bindings[22],
        (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (TextView) bindings[20],
        (TextView) bindings[21]);
    // setContainedBinding links the child to this binding as its container; the step is skipped
    // when there is no child binding.
    ViewDataBinding binding = txPhonetics;
    if (binding != null) {
      setContainedBinding(binding);
    }
    // Clearing the tags on verse1 and on the slot 0 and slot 2 layouts removes the layout tags
    // that mapBindings read to place these views in slots.
    verse1.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }


  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    // Index 2 is the parent view holding the include; the arrays give, per include, its layout
    // name, its target slot (4) and its layout resource.
    sIncludes.setIncludes(2,
        new String[]{"view_points"},
        new int[]{4},
        new int[]{R.layout.view_points});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_welcome_popup, 3);
    sViewsWithIds.put(R.id.RLHeader, 5);
    sViewsWithIds.put(R.id.icon_profile, 6);
    sViewsWithIds.put(R.id.tvHello, 7);
    sViewsWithIds.put(R.id.tvUserName, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.icon_search, 10);
    sViewsWithIds.put(R.id.tvBadge, 11);
    sViewsWithIds.put(R.id.mcvChat, 12);
    sViewsWithIds.put(R.id.icon_chat, 13);
    sViewsWithIds.put(R.id.textChat, 14);
    sViewsWithIds.put(R.id.nav_host_fragment, 15);
    sViewsWithIds.put(R.id.dim_view, 16);
    sViewsWithIds.put(R.id.hiddenVew, 17);
    sViewsWithIds.put(R.id.const_layout_bottom_navg, 18);
    sViewsWithIds.put(R.id.home_activity_bottom_bar, 19);
    sViewsWithIds.put(R.id.txtVwInternetMesg, 20);
    sViewsWithIds.put(R.id.txtVwInternetMesgOn, 21);
    sViewsWithIds.put(R.id.progressBar, 22);
    sViewsWithIds.put(R.id.faded_view, 23);
    sViewsWithIds.put(R.id.home_loading_msg, 24);
    sViewsWithIds.put(R.id.bgOverlay, 25);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The flag is cleared first; executeBindingsOn then runs the child's own pending bindings, so
    // one call here updates both layouts.
    executeBindingsOn(txPhonetics);
  }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, where the other screens use 0x1; any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes the included layout as well as
        // this one.
        txPhonetics.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so the parent reports true even when
        // its own flag is 0.
        if (txPhonetics.hasPendingBindings()) {
            return true;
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
