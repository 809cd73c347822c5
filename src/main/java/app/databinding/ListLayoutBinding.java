/*
 * Abstract base that keeps six of the nine views passed to its constructor in public final fields.
 * containerLayout, callLayout and title are accepted but not kept. Subclasses supply the views
 * already cast, in the parameter order shown.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressLint("UnknownNullness")
public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView secondImage;

  /**
   * firstImage and secondImage are the first and third arguments. The LinearLayout arguments
   * callLayout and contentLayout sit side by side, so swapping them compiles but binds the wrong
   * view.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ConstraintLayout containerLayout, ImageView secondImage,
      LinearLayout callLayout, LinearLayout contentLayout, ProgressBar progressBar,
      RecyclerView recyclerView, LinearLayout footerLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstImage = firstImage;
    this.footerLayout = footerLayout;
    this.secondImage = secondImage;
  }
}
