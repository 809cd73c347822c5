/*
 * Binds a layout with a ConstraintLayout root holding a WebView and a progress bar to
 * WebViewBinding. mapBindings fills a 3-slot array from viewIdMap, and the private constructor
 * passes both views to the base. The constructor then marks the binding dirty. executeBindings
 * only clears dirtyFlags, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebViewBinding {
  /**
   * The webView id gets slot 1 and progressBar gets slot 2; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(com.rentalio.msvgolive.R.id.webView, 1);
      viewIdMap.put(com.rentalio.msvgolive.R.id.progressBar, 2);
    }

  public long dirtyFlags = -1;

  public WebViewBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
      // The size 3 covers the two mapped ids plus the root.
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewIdMap));
  }

  private WebViewBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // WebViewBinding takes the ProgressBar (slot 2) before the WebView (slot 1). The root must
      // be a ConstraintLayout, or the cast below throws.
      super(_bindingComponent, root, 0
      , (ProgressBar) bindings[2]
      , (WebView) bindings[1]
      );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
      // Moves dirtyFlags from -1 to 1 and requests the first pass.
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
    // Any variable id is accepted and its value ignored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
