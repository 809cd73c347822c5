/*
 * Holds one view for a small layout binding, either an image or a text view, depending on which
 * constructor a subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHolderBindingBase extends ViewDataBinding {
  /**
   * Typed as Object so both constructors can fill it; readers must cast it to the view type that
   * the chosen constructor stored.
   */
  @NonNull
  public final Object boundView;

  public ImageHolderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = imageBook;
  }

  // The int argument only selects this overload; its value does not change anything.
  public ImageHolderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textNoDownloadFound, int unused) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = textNoDownloadFound;
  }
}
