/*
 * Holds the views of a book list layout as public final fields, which a subclass fills once
 * through the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding first, then stores the views. Nothing reassigns them later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BookListBaseBinding extends ViewDataBinding {
    public final RecyclerView headerRecycler;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final RecyclerView listRecycler;

    public final ProgressBar progressBar;

    public final RelativeLayout rootLayout;

    public final TextView infoText;

    public final ImageView sourceIcon;

    public final AppCompatTextView resourceNameText;

    /**
     * Each field takes the parameter of the same name. Which found view lands in which field is
     * therefore decided by the subclass's argument order, so check the subclass to learn which
     * view id a field holds.
     */
    public BookListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView headerRecycler, View dividerView,
        TextView titleText, TextView subtitleText, TextView countText,
        RecyclerView listRecycler, ProgressBar progressBar,
        RelativeLayout rootLayout, RelativeLayout chapterCountLayout,
        TextView infoText, ImageView sourceIcon,
        AppCompatTextView resourceNameText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerRecycler = headerRecycler;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.listRecycler = listRecycler;
      this.progressBar = progressBar;
      this.rootLayout = rootLayout;
      this.infoText = infoText;
      this.sourceIcon = sourceIcon;
      this.resourceNameText = resourceNameText;
    }
}
