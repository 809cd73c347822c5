/*
 * Binds a layout whose root is a ConstraintLayout holding twelve id-tagged views to the view
 * fields of BookListBaseBinding. The public constructor has mapBindings walk the view tree into a
 * 13-slot array using viewIdMap. The private constructor then casts each slot into the base
 * constructor. Afterwards the only state is dirtyFlags, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BookChapterBinding extends BookListBaseBinding {
  /**
   * Gives each view id its slot in the bindings array, 1 to 12, because slot 0 is reserved for the
   * root.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.tvHeader, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.book_list, 2);
      viewIdMap.put(com.rentalio.msvgolive.R.id.book_list_divider, 3);
      viewIdMap.put(com.rentalio.msvgolive.R.id.quick_access_indicator, 4);
      viewIdMap.put(com.rentalio.msvgolive.R.id.resource_name, 5);
      viewIdMap.put(com.rentalio.msvgolive.R.id.info_msg, 6);
      viewIdMap.put(com.rentalio.msvgolive.R.id.source_icon, 7);
      viewIdMap.put(com.rentalio.msvgolive.R.id.rellayChapterCount, 8);
      viewIdMap.put(com.rentalio.msvgolive.R.id.chapter_name, 9);
      viewIdMap.put(com.rentalio.msvgolive.R.id.chapter_count, 10);
      viewIdMap.put(com.rentalio.msvgolive.R.id.parent_list, 11);
      viewIdMap.put(com.rentalio.msvgolive.R.id.progressBar, 12);
    }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  public BookChapterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // The size 13 is the 12 mapped ids plus slot 0 for the root. The null means no included
      // layouts are mapped.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 13, null, viewIdMap));
  }

  private BookChapterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the base constructor's parameter order, not map order. For example,
      // titleText gets slot 10 (chapter_count) and resourceNameText gets slot 1 (tvHeader). The
      // root in slot 0 must be a ConstraintLayout, or the cast below throws.
      super(_bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (View) bindings[3]
      , (TextView) bindings[10]
      , (TextView) bindings[9]
      , (TextView) bindings[6]
      , (RecyclerView) bindings[11]
      , (ProgressBar) bindings[12]
      , (RelativeLayout) bindings[4]
      , (RelativeLayout) bindings[8]
      , (TextView) bindings[5]
      , (ImageView) bindings[7]
      , (AppCompatTextView) bindings[1]
      );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      // Runs last so that the first rebind is requested only after every field has been assigned.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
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
    return false;
  }
}
