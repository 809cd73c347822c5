/*
 * Keeps final references to the views of a layout: two RelativeLayouts, an EditText, an ImageView,
 * an AppCompatImageView, a ProgressBar and three text views. They are set once in the constructor,
 * after ViewDataBinding is built from the object, root view and int.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditSearchBinding extends ViewDataBinding {
    /**
     * Fields are matched to arguments by type and position: cancelImage takes the
     * AppCompatImageView, actionText takes the AppCompatTextView, and titleText and hintText take
     * the first and second TextView.
     */
    public EditSearchBinding(Object obj, View view, int i, RelativeLayout relativeLayout, View view2, EditText editText, ImageView imageView, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2, ProgressBar progressBar, TextView textView, AppCompatTextView appCompatTextView, TextView textView2) {
        super(obj, view, i);
        this.containerLayout = relativeLayout;
        this.editText = editText;
        this.iconImage = imageView;
        this.cancelImage = appCompatImageView;
        this.searchLayout = relativeLayout2;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.actionText = appCompatTextView;
        this.hintText = textView2;
    }

    public final RelativeLayout containerLayout;

    public final EditText editText;

    public final ImageView iconImage;

    public final AppCompatImageView cancelImage;

    public final RelativeLayout searchLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final AppCompatTextView actionText;

    public final TextView hintText;

}
