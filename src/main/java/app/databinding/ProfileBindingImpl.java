/*
 * Binds a profile screen whose RelativeLayout root holds 36 views with ids and one included
 * view_plan_info layout at slot 2. The constructor maps 39 slots using both the include table and
 * the id table, and passes them to HomeScreenBinding with a local field count of 1. It then
 * registers toolbarBinding as a contained binding when present, clears tags and invalidates.
 * Execution, invalidation and pending checks all involve toolbarBinding as well as this binding's
 * own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

/**
 * Owns an included layout binding, toolbarBinding, and passes executeBindings(), hasPendingBindings() and invalidateAll() on to it.
 */
public class ProfileBindingImpl extends HomeScreenBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 39 slots as the mapped array, so include positions can be recorded by slot
    // index.
    sIncludes = new ViewDataBinding.IncludedLayouts(39);
    // The include's parent is slot 1, the LinearLayout passed to the superclass. The included
    // layout's binding is placed at slot 2 and matched by its layout resource id.
    sIncludes.setIncludes(1, new String[]{"view_plan_info"},
    		new int[]{2}, new int[]{R.layout.view_plan_info});
    sViewsWithIds = new SparseIntArray();
    // Views with ids start at slot 3 because 0 is the root, 1 the include's parent and 2 the
    // include; 36 ids at slots 3 to 38 bring the total to 39.
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.RLHeader, 4);
    sViewsWithIds.put(R.id.icon_close, 5);
    sViewsWithIds.put(R.id.text_profile, 6);
    sViewsWithIds.put(R.id.mcvChat, 7);
    sViewsWithIds.put(R.id.RLEdit, 8);
    sViewsWithIds.put(R.id.iconEdit, 9);
    sViewsWithIds.put(R.id.textEdit, 10);
    sViewsWithIds.put(R.id.icon_profile, 11);
    sViewsWithIds.put(R.id.user_name, 12);
    sViewsWithIds.put(R.id.board_grade, 13);
    sViewsWithIds.put(R.id.user_phn, 14);
    sViewsWithIds.put(R.id.tvSchool, 15);
    sViewsWithIds.put(R.id.tvCity, 16);
    sViewsWithIds.put(R.id.llLanguageSelection, 17);
    sViewsWithIds.put(R.id.text_choose_pref_lang, 18);
    sViewsWithIds.put(R.id.text_english, 19);
    sViewsWithIds.put(R.id.text_hindi, 20);
    sViewsWithIds.put(R.id.help_container, 21);
    sViewsWithIds.put(R.id.img_help, 22);
    sViewsWithIds.put(R.id.text_chat_with_us, 23);
    sViewsWithIds.put(R.id.ivHelpMore, 24);
    sViewsWithIds.put(R.id.term_container, 25);
    sViewsWithIds.put(R.id.img_termsofuse, 26);
    sViewsWithIds.put(R.id.text_terms, 27);
    sViewsWithIds.put(R.id.ivTermsMore, 28);
    sViewsWithIds.put(R.id.privacy_container, 29);
    sViewsWithIds.put(R.id.img_privacy, 30);
    sViewsWithIds.put(R.id.text_privacy, 31);
    sViewsWithIds.put(R.id.ivPrivacyMore, 32);
    sViewsWithIds.put(R.id.ll_logout, 33);
    sViewsWithIds.put(R.id.img_logout, 34);
    sViewsWithIds.put(R.id.text_logout, 35);
    sViewsWithIds.put(R.id.tvVersion, 36);
    sViewsWithIds.put(R.id.txtVwInternetMesg, 37);
    sViewsWithIds.put(R.id.txtVwInternetMesgOn, 38);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sIncludes is passed so mapBindings puts a binding object, not a bare view, in slot 2, which
    // the constructor then casts to AbstractBoardSetupBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 here, not 0. Slot 2 goes in as a binding object among the views,
    // and a wrong cast on any slot fails construction.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (AbstractBoardSetupBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[33]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    // link the included layout's binding back to this one
    ViewDataBinding binding = this.toolbarBinding;
    // toolbarBinding may be null after mapping, so the back link is set only when it exists.
    if (binding != null) {
      // Makes this binding the container of the included one, so the included binding's rebind
      // requests are routed through this binding.
      setContainedBinding(binding);
    }
    // Clears the plain tag on firstRow as well as on the root below; the root then also gets the
    // keyed dataBinding tag.
    this.firstRow.setTag(null);
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, so toolbarBinding is already in place when invalidateAll() marks it too.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The lock covers only the reset. executeBindingsOn() runs outside it, so the included
    // binding's pass is not held under this object's monitor.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // Clears this binding's own flags first, then calls toolbarBinding.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
      // Dirty if either this binding or the included one reports dirty. Own flags are checked
      // first, so toolbarBinding is asked only when they are 0.
      if (toolbarBinding.hasPendingBindings()) {
        return true;
      }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 2 rather than the 1 used elsewhere. Any nonzero value makes hasPendingBindings() true.
        mDirtyFlags = 2L;
    }
    // The included binding is flagged before requestRebind() runs, so both are marked by the time requestRebind() is
    // reached.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false even with one local field, so a change in an observed field never sets
    // mDirtyFlags here.
    return false;
  }
}
