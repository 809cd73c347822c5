/*
 * Binds four image views under a LinearLayout root to the fields of ItemBaseBinding. mapBindings
 * fills a 5-slot array using viewIdMap, and the private constructor hands those slots to the base.
 * dirtyFlags then records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class CardOptionsBinding extends ItemBaseBinding {
  /**
   * Slots 1 to 4 go to the video, quiz, test and solution cards in that order.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.card_video, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.card_quiz, 2);
      viewIdMap.put(com.rentalio.msvgolive.R.id.card_test, 3);
      viewIdMap.put(com.rentalio.msvgolive.R.id.card_solution, 4);
    }

  public long dirtyFlags = -1;

  public CardOptionsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, viewIdMap));
  }

  // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root
  private CardOptionsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Argument position, not map order, decides which card each base field gets: slot 2 (quiz)
      // goes first, then 4 (solution), 3 (test) and 1 (video). The cast below requires the root to
      // be a LinearLayout.
      super(_bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[4]
      , (AppCompatImageView) bindings[3]
      , (AppCompatImageView) bindings[1]
      );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding key lets code holding only the root view get
        // this object back.
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      // Only asks for a rebind. When executeBindings later runs, it just clears the flag, because
      // this class binds no variables.
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false so that no field change asks for a rebind; with a local field count of 0 there
    // are no observed fields.
    return false;
  }
}
