/*
 * Binds a CardView layout with five views found by id: noInternetGif, three text views and
 * retry_button. mapBindings fills six slots with the card root at 0. The private constructor hands
 * the five views to CardBaseBinding cast to their expected classes. The root's tag is then cleared
 * and replaced by the binding itself under R.id.dataBinding, and after that only mDirtyFlags
 * changes.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.rentalio.msvgolive.R;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("UnknownNullness")
public class NoInternetBinding extends CardBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noInternetGif, 1);
    sViewsWithIds.put(R.id.main_title, 2);
    sViewsWithIds.put(R.id.secondary_text, 3);
    sViewsWithIds.put(R.id.third_text, 4);
    sViewsWithIds.put(R.id.retry_button, 5);
  }

  public long mDirtyFlags = -1L;

  public NoInternetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NoInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 2, 1, 5, 3, 4: main_title first, then noInternetGif,
    // retry_button, secondary_text and third_text. This follows CardBaseBinding's parameters, not
    // the id table.
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[2], (GifImageView) bindings[1], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4] );
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This read takes the same lock as the writers, so a flag set by invalidateAll on another
    // thread is seen here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
