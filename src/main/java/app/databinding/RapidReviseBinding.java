/*
 * Binds a rapid-revise question screen with no variables, mapping 17 views: slot 0 is the root
 * FrameLayout and slots 1 to 16 come from the id table. All 17, including the root, are cast and
 * passed to the superclass constructor. The root is then tagged with this binding and a first
 * rebind is requested. The rebind methods only manage a dirty flag; none of them updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class RapidReviseBinding extends QuestionDetailBinding {

  public static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means pending: -1 at creation, then 1 from the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public RapidReviseBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews) {
    this(bindingComponent, bindingViews,
        ViewDataBinding.mapBindings(bindingComponent, bindingViews, 17, null, sViewsWithIds));
  }

  private RapidReviseBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingViews,
      Object[] bindings) {

    // Each cast must match the layout's view type at that slot, or construction throws
    // ClassCastException; e.g. slot 7 (R.id.math_text_rr) must be a MathJaxView and slot 9 a
    // RecyclerView. The order is not the slot order: the first argument is slot 10
    // (R.id.bottom_layout) and the root, slot 0, is the eighth.
    super(bindingComponent, bindingViews, 0, (RelativeLayout) bindings[10], (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[15], (ImageView) bindings[5], (AppCompatImageView) bindings[11],
        (AppCompatImageView) bindings[16], (LinearLayout) bindings[2], (FrameLayout) bindings[0],
        (MathJaxView) bindings[7], (NestedScrollView) bindings[1], (TextView) bindings[4],
        (LinearLayout) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[6],
        (RelativeLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[3]);
    ((FrameLayout) contentLayout).setTag(null);
    // Tagging the root with R.id.dataBinding lets the library find this binding from the view.
    bindingViews.setTag(R.id.dataBinding, this);
    invalidateAll();
  }


  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question_container, 1);
    sViewsWithIds.put(R.id.layout, 2);
    sViewsWithIds.put(R.id.text_rapid_revise_fg, 3);
    sViewsWithIds.put(R.id.rapid_revise_counter_fg, 4);
    sViewsWithIds.put(R.id.image_close_icon_fg, 5);
    sViewsWithIds.put(R.id.rapid_revise_question_text_fg, 6);
    sViewsWithIds.put(R.id.math_text_rr, 7);
    sViewsWithIds.put(R.id.rapid_revise_expanded_view_fg, 8);
    sViewsWithIds.put(R.id.rapid_revise_option_list_fg, 9);
    sViewsWithIds.put(R.id.bottom_layout, 10);
    sViewsWithIds.put(R.id.imgBack, 11);
    sViewsWithIds.put(R.id.btn_back_fg, 12);
    sViewsWithIds.put(R.id.rapid_revise_submit_fg, 13);
    sViewsWithIds.put(R.id.submit_text, 14);
    sViewsWithIds.put(R.id.btn_next_fg, 15);
    sViewsWithIds.put(R.id.imgForward, 16);
  }

  /**
   * Only resets the flag; nothing from a variable is written to the views.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
