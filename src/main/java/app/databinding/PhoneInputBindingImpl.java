/*
 * Binds a layout under a NestedScrollView with ten views that have ids: a back icon, country emoji
 * and code, a number field, an error hint, a send button container and a progress bar. The
 * constructor maps 11 slots, hands them to EditSearchBinding in its parameter order, tags the root
 * with this binding and invalidates it. Afterwards the only state is a dirty flag kept under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PhoneInputBindingImpl extends EditSearchBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.icon_back, 1);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.phone_no_container, 2);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.textCountryEmoji, 3);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.imgDown, 4);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.dash, 5);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_country_code, 6);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.edit_text_phone, 7);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.text_error_hint, 8);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.btn_send_otp, 9);
    sViewsWithIds.put(com.rentalio.msvgolive.R.id.progress, 10);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public PhoneInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 plus the ten ids at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 9 is passed first and slot 8 last. Swapping two entries of the same type, such as the
    // RelativeLayouts at slots 9 and 2, would still compile but would wire the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[9]
        , (android.view.View) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
    // Runs once all views are in place. It sets the flag to 1 and calls requestRebind().
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        // Pending whenever the flag is nonzero; executeBindings() is the only method here that
        // sets it back to 0.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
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
