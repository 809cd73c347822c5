/*
 * Binds a question list layout, a RelativeLayout root holding a recycler and a progress bar, to
 * RecyclerBinding. mapBindings fills a 3-slot array from viewIdMap, and the private constructor
 * passes the two views to the base. The constructor ends by marking the binding dirty;
 * executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class QuestionListBinding extends RecyclerBinding {
  /**
   * Slot 1 is the questions recycler and slot 2 the progress indicator; slot 0 stays for the root.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.rv_questions, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.progress, 2);
    }

  public long dirtyFlags = -1;

  public QuestionListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // The size 3 is the two mapped ids plus the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewIdMap));
  }

  private QuestionListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // RecyclerBinding takes the progress bar (slot 2) before the recycler (slot 1). The root
      // must be a RelativeLayout, or the cast below throws.
      super(_bindingComponent, root, 0
      , (ProgressBar) bindings[2]
      , (RecyclerView) bindings[1]
      );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      // The rebind is scheduled rather than run at once, so several invalidations before it runs
      // collapse into one pass.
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
    // No fields are observed, so this never triggers a rebind.
    return false;
  }
}
